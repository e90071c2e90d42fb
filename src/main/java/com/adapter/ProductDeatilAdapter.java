/*
 * Binds recommended products into item_product_detail rows through the app's own quick-adapter
 * base, filling title, price and picture; taps are reported through that base's item click
 * listener.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ProductDetailEntity;

import java.util.List;

import org.obvaren.mmy.R;

/**
 * The recommended products under a product's detail: picture, title and price; a tap goes to the
 * OnItemClickLitener.
 */
public class ProductDeatilAdapter extends BaseQuickAdapter<ProductDetailEntity.ListBean.RecommendBean> {

    /**
     * Extending the base's listener type lets setOnItemClickLitener pass it straight to
     * setOnRecyclerViewItemClickListener.
     */
    public interface OnItemClickLitener extends OnRecyclerViewItemClickListener {
    }

    public ProductDeatilAdapter(Context context, List<ProductDetailEntity.ListBean.RecommendBean> data) {
        super(context, R.layout.item_product_detail, data);
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        setOnRecyclerViewItemClickListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity.ListBean.RecommendBean item, int position) {
        // The price gets a full-width yuan sign in front, so 9.9 shows as ￥9.9.
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_price, "￥" + item.getPrice());
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_img), item.getImg());
    }
}
