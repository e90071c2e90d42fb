// Stand-in for com.blankj.utilcode.utils (AndroidUtilCode 1.x, not served by Maven Central): only the members this app calls.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /**
     * The versionName of this app's package, or null when the package manager does not know it.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
