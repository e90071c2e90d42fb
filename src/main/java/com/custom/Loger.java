/*
 * Writes any value, null shown as "null", to Android's error log.
 */
package com.custom;

import android.util.Log;

/**
 * The app's log.
 */
public class Loger {

    public static void e(Object msg) {
        Log.e("mmy", String.valueOf(msg));
    }
}
