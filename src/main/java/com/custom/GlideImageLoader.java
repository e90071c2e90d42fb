/*
 * Banner image loader that turns each item into a string and loads it as a URL through ImageLoad.
 */
package com.custom;

import android.content.Context;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.youth.banner.loader.ImageLoader;

/**
 * Shows each banner picture (a URL) with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf turns a null item into the text "null".
        ImageLoad.glideLoader(context, imageView, String.valueOf(path));
    }
}
