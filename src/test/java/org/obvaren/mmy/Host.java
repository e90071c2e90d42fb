package org.obvaren.mmy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.http.OkHttp;
import com.common.LSharePreference;

import org.obvaren.stub.ApiServer;

import java.util.List;

/**
 * What Android and the sign-in screen would do for the app under Robolectric: the API stand-in
 * in-process, a signed-in member, and the main looper run while requests are answered.
 */
public final class Host {

    private Host() {
    }

    /** Starts a fresh API stand-in on a free port and points the app's base URL at it. */
    public static ApiServer startServer() throws java.io.IOException {
        ApiServer server = ApiServer.start(0);
        OkHttp.BASE_URL = server.baseUrl();
        return server;
    }

    /** Stores the member's token where UserUntil reads it, as the login screen would. */
    public static void signIn(Context context, String token) {
        LSharePreference.getInstance(context).setString("token", token);
    }

    /** Runs the main looper until no task has come for a while (answers arrive on it). */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 8; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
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
