// Stand-in for the payment (billing) service, which is not rebuilt: every payment answers unpaid unless a test sets paid.
package org.obvaren.pay;

public final class Billing {
    /** The answer to every payment; only a test sets it to true. */
    public static boolean paid = false;

    public interface Callback {
        void onResult(boolean paid);
    }

    private Billing() {
    }

    /** Pays the order in the chosen way and reports whether it is paid. */
    public static void pay(String way, String orderId, Callback callback) {
        callback.onResult(paid);
    }
}
