/*
 * Loads pictures from URLs into image views through Glide, with static helpers plus one shared
 * instance for callers that need an object.
 */
package com.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures from URLs into image views with Glide.
 */
public class ImageLoad {

    /**
     * Created eagerly; the class keeps no state, so sharing it is harmless.
     */
    private static final ImageLoad instance = new ImageLoad();

    public static ImageLoad getInstance() {
        return instance;
    }

    public void displayImage(ImageView imageView, String url) {
        // Takes the Context from the view itself.
        glideLoader(imageView.getContext(), imageView, url);
    }

    public static void glideL(Context context, ImageView imageView, String url) {
        // Like glideLoader but crops the picture to fill the view.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void glideLoader(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void glideLoader(Context context, ImageView imageView, String url, int width, int height) {
        // Width and height are in pixels; Glide scales the picture to that size before showing it.
        Glide.with(context).load(url).override(width, height).into(imageView);
    }
}
