// Stand-in for com.blankj.utilcode.utils (AndroidUtilCode 1.x, not served by Maven Central): only the members this app calls.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showLongToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
