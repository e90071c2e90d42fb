/*
 * Fills each searched news row from the given layout with its picture, title and time; inflating,
 * tapping and counting come from BaseCommonAdapter.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.common.ImageLoad;
import com.entity.NewsListEntity;

import java.util.List;

import org.obvaren.mmy.R;

/**
 * News found by a search: picture, title and time.
 */
public class NewsSearchAdapter extends BaseCommonAdapter<NewsListEntity.ListBean.NewslistBean> {

    public NewsSearchAdapter(Context context, List<NewsListEntity.ListBean.NewslistBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, NewsListEntity.ListBean.NewslistBean item, int position) {
        // ImageLoad puts the picture into iv_img, using the context kept by BaseCommonAdapter.
        ImageLoad.glideLoader(context, holder.<ImageView>getView(R.id.iv_img), item.getImg());
        holder.<TextView>getView(R.id.tv_title).setText(item.getTitle());
        // tv_content holds the add time here rather than any body text, so the row shows when the
        // news was added.
        holder.<TextView>getView(R.id.tv_content).setText(item.getAdd_time());
    }
}
