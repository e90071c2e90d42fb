package com.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file; one instance, made from the application
 * context, so that a caller without a context of its own still reads them.
 */
public class LSharePreference {

    private static LSharePreference instance;
    private final SharedPreferences preferences;

    private LSharePreference(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("mmy", Context.MODE_PRIVATE);
    }

    public static LSharePreference getInstance(Context context) {
        if (instance == null) {
            instance = new LSharePreference(context);
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
