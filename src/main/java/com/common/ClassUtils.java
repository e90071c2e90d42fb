package com.common;

import android.content.Context;
import android.os.Bundle;

import com.activity.ActivityProductDetail;

import java.util.ArrayList;
import java.util.Map;

/**
 * Where the app's carousels lead.
 */
public class ClassUtils {

    /**
     * Opens the product that the tapped carousel entry names under "id".
     */
    public static void ivCarousel(Context context, ArrayList<Map<String, String>> list, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(position).get("id"));
        CommonUntil.StartActivity(context, ActivityProductDetail.class, bundle);
    }
}
