/*
 * Binds each supply ad found by a search to a row of the given layout. The ad's title goes to
 * tv_title and its text to tv_content.
 */
package com.adapter;

import android.content.Context;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.entity.ApplyClassifyEntity;

import java.util.List;

import org.obvaren.mmy.R;

/**
 * Supply ads found by a search: title and text.
 */
public class ApplySearchAdapter extends BaseCommonAdapter<ApplyClassifyEntity.ListBean.NeedListBean> {

    /**
     * The layout passed in must contain tv_title and tv_content.
     */
    public ApplySearchAdapter(Context context, List<ApplyClassifyEntity.ListBean.NeedListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, ApplyClassifyEntity.ListBean.NeedListBean item, int position) {
        holder.<TextView>getView(R.id.tv_title).setText(item.getTitle());
        holder.<TextView>getView(R.id.tv_content).setText(item.getContent());
    }
}
