package com.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.common.CommonUntil;
import com.common.ImageLoad;

/**
 * Base of the app's list adapters, with the context and the helpers they share.
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {

    protected Context context;

    public void BaseAdapter(Context context) {
        this.context = context;
    }

    public void LoadImage(ImageView imageView, String url) {
        ImageLoad.glideLoader(context, imageView, url);
    }

    public void StartActivity(Class<?> cls, Bundle bundle) {
        CommonUntil.StartActivity(context, cls, bundle);
    }
}
