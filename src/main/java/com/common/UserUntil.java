package com.common;

import android.content.Context;

import com.activity.ActivityLogin;

/**
 * The signed-in member: the login screen stores the token under "token" in LSharePreference.
 */
public class UserUntil {

    public static String getToken(Context context) {
        return LSharePreference.getInstance(context).getString("token");
    }

    /** Whether a member is signed in; when not, the login screen is opened first. */
    public static boolean isLogin(Context context) {
        if (getToken(context).equals("")) {
            CommonUntil.StartActivity(context, ActivityLogin.class);
            return false;
        }
        return true;
    }

    public static void OutLogin(Context context) {
        LSharePreference.getInstance(context).setString("token", "");
    }
}
