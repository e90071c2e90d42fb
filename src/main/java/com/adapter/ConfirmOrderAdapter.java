/*
 * Binds one shop block of the order being confirmed. It rebuilds the product rows on each bind and
 * copies the buyer message into the item as the user types. The coupon label uses the chosen
 * coupon name first, then the discount amount, then a no-coupon hint. The coupon row hands
 * SelectCouponDialog the shop's coupons, the row position, the current coupon id and the shared
 * selection list.
 */
package com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityConfirmOrder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.common.SelectCouponDialog;
import com.entity.ConfirmOrderEntity;

import java.util.List;

import org.obvaren.mmy.R;

/**
 * One block per shop on the confirm-order screen: its products, freight, buyer message, coupon row
 * and subtotal. The coupon row opens SelectCouponDialog on the shop's coupons; the position it
 * hands on counts the address header, so it is one-based. Each bind shows the amount to pay again,
 * because the points checkbox only redraws the list.
 */
public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean> {
    /**
     * Given by the caller and passed unchanged to every coupon dialog; the adapter itself never
     * reads it.
     */
    private List<String> mSelectList;

    public ConfirmOrderAdapter(Context context, List<ConfirmOrderEntity.ListBean.OrderListBean> data, List<String> selectList) {
        super(R.layout.item_confirm_order, data);
        // Set here because strings, inflation and image loading in convert all use this context.
        mContext = context;
        mSelectList = selectList;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ConfirmOrderEntity.ListBean.OrderListBean item) {
        // Only the first freight option is shown, so each shop needs at least one.
        ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean freight = item.getFreight_list().get(0);
        String coupon = item.getCouponName();
        // Example: no name, coupon id "7" and discount "5.00" give "¥ 5.00"; no name and no id
        // give the no-coupon hint.
        if (coupon == null) {
            coupon = item.getCouponId() == null ? mContext.getString(R.string.tips_no_use_coupon) : "¥ " + item.getPreferential_item();
        }
        helper.setText(R.id.tv_company_name, item.getCompany_name())
                .setText(R.id.tv_freight, mContext.getString(R.string.confirm_freight, freight.getTitle(), freight.getMoney()))
                .setText(R.id.tv_coupon, mContext.getString(R.string.confirm_coupon, coupon))
                .setText(R.id.tv_total, mContext.getString(R.string.confirm_shop_total, item.getCompany_total_price_item()));
        LinearLayout products = helper.getView(R.id.ll_products);
        // A recycled holder still holds the product rows of the shop it showed before; without
        // this the rows would pile up.
        products.removeAllViews();
        for (ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean product : item.getProduct_list()) {
            View row = View.inflate(mContext, R.layout.item_order_product, null);
            ((TextView) row.findViewById(R.id.tv_title)).setText(product.getTitle());
            ((TextView) row.findViewById(R.id.tv_spec)).setText(product.getSpec());
            ((TextView) row.findViewById(R.id.tv_price)).setText("¥" + product.getPrice());
            ((TextView) row.findViewById(R.id.tv_num)).setText("×" + product.getNum());
            ImageLoad.glideLoader(mContext, (ImageView) row.findViewById(R.id.iv_img), product.getImg());
            products.addView(row);
        }
        // A recycled row still carries the watcher of the shop it showed before.
        EditText message = helper.getView(R.id.et_message);
        // The tag holds the watcher that an earlier bind installed on this field.
        if (message.getTag() instanceof TextWatcher) {
            message.removeTextChangedListener((TextWatcher) message.getTag());
        }
        // The text is set after the old watcher is removed and before the new one is added, so
        // filling the field writes into no item.
        message.setText(item.getBuyer_message());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes each change back into the item, so the message survives scrolling and
                // rebinding.
                item.setBuyer_message(s.toString());
            }
        };
        message.addTextChangedListener(watcher);
        // Stored so the next bind of this holder can remove it.
        message.setTag(watcher);
        // The layout position is read at click time, so it stays correct if rows have moved since
        // the bind.
        helper.getView(R.id.tv_coupon).setOnClickListener(v -> new SelectCouponDialog()
                .initShow(mContext, item.getCoupon_list(), helper.getLayoutPosition(), item.getCouponId(), mSelectList));
        // Called once for each shop that is bound, so the amount to pay is shown again after the
        // points checkbox redraws the list.
        ActivityConfirmOrder.setMoney();
    }
}
