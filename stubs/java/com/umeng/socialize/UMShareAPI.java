// Stand-in for com.umeng.socialize (Umeng share SDK, not served by Maven Central): only the members this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * No share service is reachable here, so no share is ever started and a result handed back
 * belongs to none: it is ignored.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
