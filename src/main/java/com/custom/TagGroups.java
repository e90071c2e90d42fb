package com.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The group of choosable tags for the second specification.
 */
public class TagGroups extends TagGroup {

    public TagGroups(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
