/*
 * A focusable popup whose content is a vertical LinearLayout of text rows, one per SearchBean,
 * each showing its type name. refreshData replaces all rows. A row's click closes the popup and
 * then passes that row's position to the listener, if one is set. The listener is read at click
 * time, so setting it after refreshData still works.
 */
package com.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.CommonUntil;
import com.entity.SearchBean;

import java.util.List;

import org.obvaren.mmy.R;

/**
 * A drop-down list of bases: one row per name; a tap closes it and reports the row's position.
 */
public class PopWindowJidi extends PopupWindow {

    public interface IOnItemSelectListener {
        void onItemClick(int position);
    }

    private final LinearLayout mList;
    private IOnItemSelectListener mListener;

    public PopWindowJidi(Context context) {
        // The popup makes its own LinearLayout as content, wraps its size, and the final true
        // makes it focusable.
        super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mList = (LinearLayout) getContentView();
        mList.setOrientation(LinearLayout.VERTICAL);
        // Draws the app's white colour behind the rows.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.app_text_white)));
    }

    public void setItemListener(IOnItemSelectListener listener) {
        mListener = listener;
    }

    public void refreshData(List<SearchBean> list) {
        mList.removeAllViews();
        // Padding from CommonUntil.dip2px of 12, applied to all four sides of every row.
        int padding = CommonUntil.dip2px(mList.getContext(), 12);
        for (int i = 0; i < list.size(); i++) {
            // Copied into a final local so that each click handler keeps its own row's index.
            final int position = i;
            TextView row = new TextView(mList.getContext());
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(ContextCompat.getColor(mList.getContext(), R.color.app_text_dark));
            row.setText(list.get(i).getTypeName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the callback, so the listener sees the popup already
                    // closed.
                    dismiss();
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
            mList.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
