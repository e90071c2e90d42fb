package org.obvaren.mmy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.LSharePreference;

import org.obvaren.stub.ApiServer;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * What Android and the sign-in screen would do for the app under Robolectric: the API stand-in
 * in-process, a signed-in member, and the main looper run while requests are answered.
 */
public final class Host {

    private Host() {
    }

    /**
     * Starts a fresh API stand-in on a free port and points the app's base URL at it. The app's
     * settings, one instance for the process, are made anew from this test's application, as
     * the app's start would make them.
     */
    public static ApiServer startServer() throws Exception {
        Field instance = LSharePreference.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LSharePreference.getInstance(RuntimeEnvironment.getApplication());
        ApiServer server = ApiServer.start(0);
        OkHttp.BASE_URL = server.baseUrl();
        return server;
    }

    /** Stores the member's token where UserUntil reads it, as the login screen would. */
    public static void signIn(Context context, String token) {
        LSharePreference.getInstance(context).setString("token", token);
    }

    /** Runs the main looper until the app's requests are answered and their answers handled. */
    public static void settle() {
        try {
            Field field = OkHttp.class.getDeclaredField("client");
            field.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) field.get(null)).dispatcher();
            for (int i = 0; i < 400; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                    return;
                }
                Thread.sleep(25);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Clicks the view as a person would, well after any earlier click, so that the double-click
     * guard (CommonUntil.onClick), which keeps its last time across tests, lets it through.
     */
    public static void tap(View view) {
        try {
            Field field = CommonUntil.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            field.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        view.performClick();
    }

    /** Adds the texts of the shown text views under view, in layout order. */
    public static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
