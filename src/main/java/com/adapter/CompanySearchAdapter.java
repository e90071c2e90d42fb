/*
 * Binds each company found by a search to a row. Glide loads the logo into iv_img, the name goes
 * to tv_title and the business text to tv_content.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.common.ImageLoad;
import com.entity.CompanyListEntity;

import java.util.List;

import org.obvaren.mmy.R;

/**
 * Companies found by a search: logo, name and business.
 */
public class CompanySearchAdapter extends BaseCommonAdapter<CompanyListEntity.ListBean.CompanyListBean> {

    /**
     * The layout passed in must contain iv_img, tv_title and tv_content.
     */
    public CompanySearchAdapter(Context context, List<CompanyListEntity.ListBean.CompanyListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, CompanyListEntity.ListBean.CompanyListBean item, int position) {
        // The logo is loaded on every bind, so a recycled row gets the image of its new company.
        ImageLoad.glideLoader(context, holder.<ImageView>getView(R.id.iv_img), item.getLogo());
        holder.<TextView>getView(R.id.tv_title).setText(item.getName());
        holder.<TextView>getView(R.id.tv_content).setText(item.getBusiness());
    }
}
