// Stand-in for com.blankj.utilcode.utils (AndroidUtilCode 1.x, not served by Maven Central): only the members this app calls.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {
    /**
     * Opens the dialer with the number filled in; the user still places the call.
     */
    public static void dial(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
