/*
 * Static helpers with no state except the last click time: starting activities with optional
 * extras, short toasts, dp-to-pixel conversion, screen width, the app's version name, an
 * empty-string test and a double-click guard.
 */
package com.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;

/**
 * Small helpers shared by screens and adapters.
 */
public class CommonUntil {

    /**
     * Shared by every caller, so a tap on one screen counts against the next tap anywhere in the
     * app.
     */
    private static long lastClickTime;

    public static void StartActivity(Context context, Class<?> cls) {
        StartActivity(context, cls, null);
    }

    public static void StartActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void Toast(Context context, String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(Context context, int dp) {
        // Rounds to the nearest pixel: 16 dp at density 1.5 gives 24.5, truncated to 24; at
        // density 2.0 it gives 32.5, truncated to 32.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for an unknown version.
            return "";
        }
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Double-click guard: true when the previous click was less than half a second ago.
     */
    public static boolean onClick() {
        // elapsedRealtime keeps counting regardless of wall-clock changes, so setting the clock
        // cannot trip the guard.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        // Updated even on a fast click, so taps that keep coming 300 ms apart are all reported
        // fast.
        lastClickTime = now;
        return fast;
    }
}
