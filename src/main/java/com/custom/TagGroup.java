package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of choosable tags (checkable text views such as radio buttons, one of which is chosen at
 * a time) for the first specification.
 */
public class TagGroup extends RadioGroup {

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The texts of the chosen tags; empty while none is chosen.
     */
    public String[] getCheckTags() {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable && ((Checkable) child).isChecked() && child instanceof TextView) {
                tags.add(((TextView) child).getText().toString());
            }
        }
        return tags.toArray(new String[0]);
    }
}
