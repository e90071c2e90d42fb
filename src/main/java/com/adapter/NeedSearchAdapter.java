/*
 * Fills each searched wanted-ad row from the given layout with the ad's title and text; inflating,
 * tapping and counting come from BaseCommonAdapter.
 */
package com.adapter;

import android.content.Context;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.entity.NeedListEntity;

import java.util.List;

import org.obvaren.mmy.R;

/**
 * Wanted ads found by a search: title and text.
 */
public class NeedSearchAdapter extends BaseCommonAdapter<NeedListEntity.ListBean.NeedListBean> {

    /**
     * layoutId must contain tv_title and tv_content, since convert looks both up by id and calls
     * setText on them.
     */
    public NeedSearchAdapter(Context context, List<NeedListEntity.ListBean.NeedListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, NeedListEntity.ListBean.NeedListBean item, int position) {
        holder.<TextView>getView(R.id.tv_title).setText(item.getTitle());
        holder.<TextView>getView(R.id.tv_content).setText(item.getContent());
    }
}
