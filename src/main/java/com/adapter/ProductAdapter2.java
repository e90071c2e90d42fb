/*
 * Shows products as recyclerview_product_grid_item cells with picture, title and price, and lets a
 * screen listen for taps through a one-method listener that is adapted to BaseCommonAdapter's
 * two-method one.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.common.ImageLoad;
import com.entity.ProductEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.mmy.R;

/**
 * Products as grid cells: picture, title and price.
 */
public class ProductAdapter2 extends BaseCommonAdapter<ProductEntity.ListBean.ProductListBean> {

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public ProductAdapter2(Context context, List<ProductEntity.ListBean.ProductListBean> list) {
        super(context, list, R.layout.recyclerview_product_grid_item);
    }

    /**
     * The listener is wrapped in a base listener whose long-tap method does nothing; the base
     * still consumes long taps, so they are dropped. The base only checks the wrapper for null, so
     * the given listener must be non-null or the first tap throws.
     */
    public void setOnItemClickLitener(final OnItemClickLitener listener) {
        setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClick(view, position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    @Override
    protected void convert(ViewHolder holder, ProductEntity.ListBean.ProductListBean item, int position) {
        ImageLoad.glideLoader(context, holder.<ImageView>getView(R.id.iv_img), item.getImg());
        holder.<TextView>getView(R.id.tv_title).setText(item.getTitle());
        holder.<TextViewPrice>getView(R.id.tv_price).setmPrice(item.getPrice());
    }
}
