/*
 * Extends ScrollView so one registered listener hears each scroll change, with new and old
 * offsets.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll to its ScrollViewListener.
 */
public class RecycerScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener mListener;

    public RecycerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        // A later call replaces the listener; null stops the reports.
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first so the view's own scroll handling finishes before the listener
        // is told.
        super.onScrollChanged(x, y, oldx, oldy);
        if (mListener != null) {
            mListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
