/*
 * Shows an order's details. onCreate reads the id extra, sets up the refresh layout and two linear
 * layout managers, then requests the detail endpoint with the user's token and that id. A response
 * whose code is "40000" fills the address, title, total price and the order lines in rvView1; any
 * other code shows the server hint. Pull-to-refresh repeats the same request.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;

import com.adapter.PaySuccessOrderDetailsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.custom.FullyLinearLayoutManager;
import com.entity.PaySuccessOrderDetailsEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityPaySuccessOrderDetailsBinding;

public class ActivityPaySuccessOrderDetails extends BaseActivity implements IHttpRequest,SwipeRefreshLayout.OnRefreshListener{
    /**
     * The token follows this path directly, then initData appends the id parameter.
     */
    private static final String MURL = "apps/order/detailNew?token=";//订单详情
    private ActivityPaySuccessOrderDetailsBinding mBinding = null;
    private PaySuccessOrderDetailsEntity mEntity = null;
    private String mId = "";
    private PaySuccessOrderDetailsAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_pay_success_order_details);
        initToolBar(mBinding.toolbar,getString(R.string.title_order_details),mBinding.ivImg);
        // Must run before initData so the request carries the id from the intent rather than the
        // empty default.
        initBunder();
        initView();
        initData();
    }

    private void initBunder() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null){
            mId = bundle.getString("id");
        }
    }

    private void initData() {
        // The swipe layout is handed to httpGetRequset here, and responseSucceed never calls
        // setRefreshing itself.
        httpGetRequset(this,MURL + UserUntil.getToken(context) + "&id=" + mId,null,mBinding.swipe,0);
    }

    private void initView() {
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.swipe.setOnRefreshListener(this);
        mEntity = new PaySuccessOrderDetailsEntity();
        mBinding.rvView1.setLayoutManager(new FullyLinearLayoutManager(context));
        // Created empty and attached to rvView1 only after a successful response has set its data.
        mAdapter = new PaySuccessOrderDetailsAdapter(context,null);
        mBinding.rvView2.setLayoutManager(new FullyLinearLayoutManager(context));
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            JSONObject object = new JSONObject(s);
            if (object.optString("code").equals("40000")){
                mEntity = JSON.parseObject(s,PaySuccessOrderDetailsEntity.class);
                mBinding.tvAddress.setText(mEntity.getList().getAddress_info().getAddress_detail());
                // The consignee view shows the address title field.
                mBinding.tvConsignee.setText(mEntity.getList().getAddress_info().getAddress_title());
                mBinding.tvPrice.setText(mEntity.getList().getTotal_price());
                // Each refresh replaces the list contents rather than appending to them.
                mAdapter.setNewData(mEntity.getList().getOrder_detail());
                mBinding.rvView1.setAdapter(mAdapter);
            }else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void onRefresh() {
        initData();
    }
}
