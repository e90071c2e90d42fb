package com.common;

import android.content.Context;

/**
 * The signed-in member: the login screen stores the token under "token" in LSharePreference.
 */
public class UserUntil {

    public static String getToken(Context context) {
        return LSharePreference.getInstance(context).getString("token");
    }

    public static boolean isLogin(Context context) {
        return !getToken(context).equals("");
    }

    public static void OutLogin(Context context) {
        LSharePreference.getInstance(context).setString("token", "");
    }
}
