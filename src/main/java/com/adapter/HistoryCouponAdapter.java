/*
 * Binds history coupon entries to the coupon item layout, filling in the title, condition,
 * effective time and a formatted price. It hides the get button on every row, so these rows only
 * display coupons.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.HistoryCouponEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.mmy.R;

public class HistoryCouponAdapter extends BaseQuickAdapter<HistoryCouponEntity.ListBean.CouponListBean> {
    private Context mContext;

    public HistoryCouponAdapter(Context context, List<HistoryCouponEntity.ListBean.CouponListBean> list) {
        super(R.layout.recycleview_get_coupon_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryCouponEntity.ListBean.CouponListBean item) {
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_condition, item.getCondition())
                .setText(R.id.tv_effect_time, item.getEffect_time());
        TextViewPrice tv_money = helper.getView(R.id.tv_money);
        tv_money.setmPrice(item.getMoney(), 25, 13, true, true);
        Button btn = helper.getView(R.id.btn_get);
        // The layout includes the get button, but this adapter always sets it to GONE.
        btn.setVisibility(View.GONE);
    }
}
