/*
 * A ViewPager subclass that adds only the XML-inflation constructor, so layouts can name it.
 */
package com.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pages of the comment-management screen.
 */
public class ChangeSlideViewPager extends ViewPager {

    public ChangeSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
