package com.custom.tagGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A list of tags in the comment-management screen's side panel.
 */
public class TagListView extends LinearLayout {

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
