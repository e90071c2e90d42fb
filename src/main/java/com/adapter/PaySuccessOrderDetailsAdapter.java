/*
 * Binds each line item of an order into an item_order_product row through the quick-adapter
 * library, filling title, spec, price, number and picture.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.PaySuccessOrderDetailsEntity;

import java.util.List;

import org.obvaren.mmy.R;

/**
 * The line items of an order: picture, title, spec, price and number.
 */
public class PaySuccessOrderDetailsAdapter extends BaseQuickAdapter<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean> {

    public PaySuccessOrderDetailsAdapter(Context context, List<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean> data) {
        super(R.layout.item_order_product, data);
        // convert reads mContext for the image loader, so the given context is stored there.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean item) {
        // Each setText returns the helper, so the calls chain; a price of 12.50 and a number of 2
        // show as ¥12.50 and ×2.
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_spec, item.getSpec())
                .setText(R.id.tv_price, "¥" + item.getPrice()).setText(R.id.tv_num, "×" + item.getNum());
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_img), item.getImg());
    }
}
