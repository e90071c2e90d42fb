/*
 * Binds the products listed after a paid order into recycleview_pay_success_item rows through the
 * quick-adapter library, filling each row's title, price view and picture.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.PaySuccessEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.mmy.R;

/**
 * The product grid under a paid order: picture, title and price.
 */
public class PaySuccessAdapter extends BaseQuickAdapter<PaySuccessEntity.ListBean.ProductListBean> {

    public PaySuccessAdapter(Context context, List<PaySuccessEntity.ListBean.ProductListBean> data) {
        super(R.layout.recycleview_pay_success_item, data);
        // The given context goes into the base's mContext, which convert hands to the image
        // loader.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaySuccessEntity.ListBean.ProductListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        TextViewPrice price = helper.getView(R.id.tv_price);
        // The price goes through the custom TextViewPrice setter rather than plain setText.
        price.setmPrice(item.getPrice());
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_img), item.getImg());
    }
}
