package com.common;

import android.content.Context;
import android.os.Bundle;

import com.activity.ActivityCompany;

/**
 * Opens screens that several parts of the app lead to.
 */
public class GoToActivity {

    /**
     * The company's shop; the bundle carries the company id under "id".
     */
    public static void gotoCompany(Context context, Bundle bundle) {
        CommonUntil.StartActivity(context, ActivityCompany.class, bundle);
    }
}
