package com.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A list inside a scrolling parent (RecyclerView measures wrap_content by itself).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
