/*
 * A small builder. with creates one per Activity, transparentStatusBar records a transparent
 * colour, and init applies the recorded colour to the window's status bar. If transparentStatusBar
 * is not called, the field stays 0, which is also transparent.
 */
package com.view.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;

/**
 * Sets the colour of a screen's status bar.
 */
public class ImmersionBar {

    private final Activity mActivity;
    private int mStatusBarColor;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    public void init() {
        // setStatusBarColor exists only from API 21, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.getWindow().setStatusBarColor(mStatusBarColor);
        }
    }
}
