/*
 * Coupon selection screen: it sets a toolbar with the coupon title and gives its RecyclerView a
 * linear layout, while initData and initClick contain no statements. mAdapter is typed for the
 * coupon entries nested in the order-confirmation data.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.base.BaseActivity;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.ConfirmOrderEntity;

import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivitySelectCouponBinding;

public class ActivitySelectCoupon  extends BaseActivity {

    private BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> mAdapter;
    private ActivitySelectCouponBinding mBinding=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_select_coupon);
        initToolBar(mBinding.toolbar,getString(R.string.title_select_coupon));
        initView();
        initData();
        initClick();
    }

    private void initData() {

    }

    private void initClick() {

    }

    private void initView() {
        // Without an explicit orientation, LinearLayoutManager lays items out as a vertical list.
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }
}
