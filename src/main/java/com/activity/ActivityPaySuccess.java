/*
 * Shows the screen after an order is paid. onCreate reads the order id from the launching intent,
 * sets up a swipe-refresh layout and a two-column product list, then fetches the order info.
 * responseSucceed fills the address, consignee and price and replaces the list on page 1, or
 * appends products on later pages. The shared page counter drives paging: pull-to-refresh resets
 * it to 1, load-more increments it, and a failed request steps it back by one.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.adapter.PaySuccessAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.custom.Loger;
import com.entity.PaySuccessEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityPaySuccessBinding;

public class ActivityPaySuccess extends BaseActivity implements IHttpRequest,BaseQuickAdapter.RequestLoadMoreListener ,SwipeRefreshLayout.OnRefreshListener{
    /**
     * The order id is appended directly to this path, and initData adds the token and page as
     * further query parameters.
     */
    private static final String MURL = "apps/order/orderinfo?order_id=";//获取订单详情
    private ActivityPaySuccessBinding mBinding = null;
    private String mOrderId = "";
    private PaySuccessAdapter mAdapter = null;
    private PaySuccessEntity mEntity = null;
    /**
     * Page index sent with each request; 1 means a fresh load whose response rebuilds the header
     * fields and the list.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_pay_success);
        initToolBar(mBinding.toolbar,"支付成功",mBinding.ivImg);
        // The bundle must be read before initData, otherwise the request goes out with the empty
        // default order id.
        initBundle();
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.btnHome.setOnClickListener(view -> {
            StartActivity(ActivityMainHome.class);
        });
        mBinding.btnOrder.setOnClickListener(view -> {
            StartActivity(ActivityOrder.class);
        });
    }

    private void initData() {
        // With id "12", token "t" and page 2 the path becomes MURL + "12&token=t&page=2". Type 0
        // is passed for every request, so responseSucceed tells pages apart only by the page
        // field.
        httpGetRequset(this,MURL + mOrderId + "&token=" + UserUntil.getToken(context) + "&page=" + page,null,null,0);
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null){
            mOrderId = bundle.getString("id");
        }
    }

    private void initView() {
        mEntity = new PaySuccessEntity();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.rvView.setLayoutManager(new FullyGridLayoutManager(context,2));
        // The adapter starts empty and is attached to the list on a page-1 response.
        mAdapter = new PaySuccessAdapter(context,null);
        mAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Stops the refresh spinner on every response, including error codes.
        mBinding.swipe.setRefreshing(false);
        Loger.e(s);
        try {
            JSONObject object = new JSONObject(s);
            if (object.optString("code").equals("40000")){
                mEntity = JSON.parseObject(s,PaySuccessEntity.class);
                if (page == 1){
                    mBinding.tvAddress.setText(mEntity.getList().getOrder_detail().getAddress_detail());
                    mBinding.tvConsignee.setText(mEntity.getList().getOrder_detail().getAddress_consignee());
                    mBinding.tvPrice.setText(mEntity.getList().getOrder_detail().getPrice());
                    mAdapter.setNewData(mEntity.getList().getProduct_list());
                    mBinding.rvView.setAdapter(mAdapter);
                    // Clears any end-of-list footer added by earlier paging, so a refresh starts
                    // without it.
                    mAdapter.removeAllFooterView();
                }else {
                    mAdapter.addData(mEntity.getList().getProduct_list());
                    // An empty page marks loading complete and adds the item_head layout as a
                    // footer; a non-empty page leaves load-more active.
                    if (mEntity.getList().getProduct_list().size() == 0){
                        mAdapter.loadComplete();
                        View view = View.inflate(context, R.layout.item_head,null);
                        mAdapter.addFooterView(view);
                    }
                }
            }else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.swipe.setRefreshing(false);
        // Undoes the increment from onLoadMoreRequested so that page points at the last loaded
        // page again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        Toast("连接超时");
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }
}
