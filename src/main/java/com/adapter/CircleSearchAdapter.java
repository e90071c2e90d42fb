/*
 * Binds each circle post found by a search to a two-line row. The post text goes to tv_title and
 * its add time to tv_content.
 */
package com.adapter;

import android.content.Context;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.entity.CircleListEntity;

import java.util.List;

import org.obvaren.mmy.R;

/**
 * Circle posts found by a search: text and time.
 */
public class CircleSearchAdapter extends BaseCommonAdapter<CircleListEntity.ListBean> {

    public CircleSearchAdapter(Context context, List<CircleListEntity.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, CircleListEntity.ListBean item, int position) {
        // The post text fills the title slot and its time fills the content slot, so the row
        // layout of the other search adapters can be reused.
        holder.<TextView>getView(R.id.tv_title).setText(item.getContent());
        holder.<TextView>getView(R.id.tv_content).setText(item.getAdd_time());
    }
}
