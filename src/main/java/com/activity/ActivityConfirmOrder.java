/*
 * Shows an order-confirmation screen. It reads purchase parameters from the launching intent,
 * requests apps/order/confirm, and parses the reply into the static ConfirmOrderEntity. It then
 * picks a default coupon per shop, recomputes each shop's discounted total and shows the amount to
 * pay. mEntity, mIntegral, mBottomBinding and mTvPay are public static, so initMoney and setMoney
 * can run without this instance, but only after onCreate, initView and a successful response have
 * filled them. Submitting stores freight ids, buyer messages, order type, buy, group number, point
 * flag and score in LSharePreference and passes the payment list to PayUtils; choosing an address
 * reloads the data.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.adapter.ConfirmOrderAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.LSharePreference;
import com.common.PayUtils;
import com.common.UserUntil;
import com.custom.Loger;
import com.entity.ConfirmOrderEntity;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityConfirmOrderBinding;
import org.obvaren.mmy.databinding.HeadConfirmOrderAdressItemBinding;
import org.obvaren.mmy.databinding.ItemConfirmBottomBinding;

/**
 * @描述 确认订单
 */
@NBSInstrumented
public class ActivityConfirmOrder extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Activity layout binding set in onCreate; its swipe view is handed to every request so the
     * refresh indicator can be driven from the response.
     */
    private ActivityConfirmOrderBinding mBinding = null;
    /**
     * Header binding, assigned only by getHeadView during initView; responseSucceed writes the
     * address and the name and phone into it.
     */
    private HeadConfirmOrderAdressItemBinding HeadBinding = null;

    /**
     * Points at the most recently created instance, set in onCreate.
     */
    public static ActivityConfirmOrder activityConfirmOrder;
    /**
     * Footer binding, static so that setMoney can read the points checkbox; it stays null until
     * getFooterView runs in initView.
     */
    public static ItemConfirmBottomBinding mBottomBinding;
    private String id = "";
    private PayUtils mPayUtils = null;
    public ConfirmOrderAdapter mAdapter = null;
    private String subid = "";
    private String specid = "";
    private String nums = "";
    private String operate = "";
    /**
     * Empty until onActivityResult receives a chosen address; sent as address_id in every confirm
     * query.
     */
    private String address_id = "";
    /**
     * Filled only when the launching extras contain a "score" key; a non-empty value switches
     * initData to the second query form.
     */
    private String score = "";
    private String scoreid = "";
    private String mType = "";
    private String mGroup_no = "";
    private String mBuy = "";
    /**
     * Replaced on each successful response; setSelectList, initMoney, setMoney and submitData all
     * read this shared object.
     */
    public static ConfirmOrderEntity mEntity = new ConfirmOrderEntity();

    /**
     * Set to 1 when the points checkbox is checked and 0 when unchecked; reset in onDestroy
     * because the static value would otherwise carry into the next screen.
     */
    public static int mIntegral = 0;//是否使用积分
    /**
     * Coupon ids already given to a shop, shared with the adapter so each shop gets a different
     * default coupon.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Total-to-pay view, static so setMoney can write it; it is the same view as
     * mBinding.tvHejiPrice.
     */
    public static TextView mTvPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        activityConfirmOrder = this;
        // Writes "1" under "wxpay" each time the screen is created.
        LSharePreference.getInstance(context).setString("wxpay", "1");
        initToolBar(mBinding.toolbar, getResources().getString(R.string.title_confirm_order), mBinding.ivImg);
        // Must run before initData, because it creates the adapter and the header and footer
        // bindings that responseSucceed uses.
        initView();
        mPayUtils = new PayUtils(context, "ConfirmOrder");
        initData();
    }

    /**
     * @描述 点击
     */
    private void initClick() {
        // Installed only from responseSucceed when points are offered; toggling only changes
        // mIntegral and refreshes the list, and does not call setMoney here.
        mBottomBinding.cbxIntegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIntegral = 1;
                    mAdapter.notifyDataSetChanged();
                } else {
                    mIntegral = 0;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private View getFooterView() {
        // Inflated with no parent and bound so its widgets are reachable through mBottomBinding.
        View view = View.inflate(context, R.layout.item_confirm_bottom, null);
        mBottomBinding = DataBindingUtil.bind(view);
        return view;
    }

    /**
     * Rebuilt on every initData call, so a refresh uses the current address_id.
     */
    private String url;

    /**
     * @描述 获取初始化数据
     */
    private void initData() {

        // Starts the loading indicator; stopLoad is called from both responseSucceed and
        // requestFailure.
        startLoad(1);
        // Without a score the query carries buy; with a score it drops buy and adds score plus a
        // fixed scoreid of 1, e.g. "...&operate=x&token=T&score=50&scoreid=1".
        if (score.equals("")) {
            url = "apps/order/confirm?subid=" + subid +
                    "&address_id=" + address_id + "&nums=" + nums + "&id=" + id + "&specid=" + specid + "&operate=" + operate +
                    "&buy=" + mBuy +
                    "&token=" + UserUntil.getToken(context);
        } else {
            url = "apps/order/confirm?subid=" + subid +
                    "&address_id=" + address_id + "&nums=" + nums + "&id=" + id + "&specid=" + specid + "&operate=" + operate +
                    "&token=" + UserUntil.getToken(context) + "&score=" + score + "&scoreid=" + 1;
        }
        // log only the part before the user token
        Log(url.substring(0, url.indexOf("&token=")));

        // Request type 0; the result arrives in responseSucceed or requestFailure.
        httpGetRequset(this, url, ConfirmOrderEntity.class, mBinding.swipe, 0);
    }

    /**
     * @描述 初始数据
     */
    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Both branches read the same keys; only the first also reads score. A missing key
            // gives "", and with no extras at all every field keeps its initial "".
            if (bundle.getString("score") != null) {
                id = bundle.getString("id", "");
                subid = bundle.getString("subid", "");
                specid = bundle.getString("specid", "");
                nums = bundle.getString("nums", "");
                operate = bundle.getString("operate", "");
                score = bundle.getString("score", "");
                mType = bundle.getString("type", "");
                mGroup_no = bundle.getString("group_no", "");
                mBuy = bundle.getString("buy", "");

            } else {
                id = bundle.getString("id", "");
                subid = bundle.getString("subid", "");
                specid = bundle.getString("specid", "");
                nums = bundle.getString("nums", "");
                operate = bundle.getString("operate", "");
                mType = bundle.getString("type", "");
                mGroup_no = bundle.getString("group_no", "");
                mBuy = bundle.getString("buy", "");
            }
            // buy is also written again in submitData.
            LSharePreference.getInstance(context).setString("buy",mBuy);
        }

        mTvPay= (TextView) findViewById(R.id.tv_heji_price);

        mBinding.btnSubmitOrder.setOnClickListener(this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; setNewData fills it after each response.
        mAdapter = new ConfirmOrderAdapter(context, null, selectList);
        mBinding.rvView.setAdapter(mAdapter);
        // Footer is bound first and header second; both bindings must exist before any response
        // arrives.
        mAdapter.addFooterView(getFooterView());
        mAdapter.addHeaderView(getHeadView());


        // Tapping the address row opens the address picker through onClick.
        HeadBinding.llAddress.setOnClickListener(this);

        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));

    }

    /**
     * 设置默认优惠券
     */
    private void setSelectList() {
        // For each shop with coupons, the first shop takes its first coupon. Each later shop takes
        // its first coupon not yet in selectList. Example: A [c1,c2], B [c1,c3] gives A c1 and B
        // c3. If every coupon of a shop is already taken, its couponId is not set here.
        if (selectList.size() > 0) {
            selectList.clear();
        }
        for (int j = 0; j < mEntity.getList().getOrder_list().size(); j++) {
            if (mEntity.getList().getOrder_list().get(j).getCoupon_list().size() > 0) {
                if (selectList.size() > 0) {
                    for (int i = 0; i < mEntity.getList().getOrder_list().get(j).getCoupon_list().size(); i++) {
                        if (!selectList.contains(mEntity.getList().getOrder_list().get(j).getCoupon_list().get(i).getCoupon_id())) {
                            mEntity.getList().getOrder_list().get(j).setCouponId(mEntity.getList().getOrder_list().get(j).getCoupon_list().get(i).getCoupon_id());//设置默认的ID
                            selectList.add(mEntity.getList().getOrder_list().get(j).getCoupon_list().get(i).getCoupon_id());
                            break;

                        }
                    }
                } else {
                    mEntity.getList().getOrder_list().get(j).setCouponId(mEntity.getList().getOrder_list().get(j).getCoupon_list().get(0).getCoupon_id());//设置默认的ID
                    selectList.add(mEntity.getList().getOrder_list().get(j).getCoupon_list().get(0).getCoupon_id());
                }
                //===============设置优惠金额=================
                if (Float.parseFloat(mEntity.getList().getOrder_list().get(j).getPreferential()) >= 0) {
                    String money = "0";
                    // Finds the money of the chosen coupon; stays "0" when couponId is null or
                    // matches no coupon.
                    for (int i = 0; i < mEntity.getList().getOrder_list().get(j).getCoupon_list().size(); i++) {
                        if (mEntity.getList().getOrder_list().get(j).getCouponId() != null) {
                            if (mEntity.getList().getOrder_list().get(j).getCoupon_list().get(i).getCoupon_id().equals(mEntity.getList().getOrder_list().get(j).getCouponId())) {
                                money = mEntity.getList().getOrder_list().get(j).getCoupon_list().get(i).getMoney();
                                break;
                            }
                        }
                    }

                    // Only the exact strings "0", "0.00" and "0.0" mean no cap, so the discount is
                    // the full coupon money; "0.000" goes to the capped branch and yields "0.000".
                    if ((mEntity.getList().getOrder_list().get(j).getPreferential().equals("0")) || (mEntity.getList().getOrder_list().get(j).getPreferential().equals("0.00")) || (mEntity.getList().getOrder_list().get(j).getPreferential().equals("0.0"))) {
                        mEntity.getList().getOrder_list().get(j).setPreferential_item(money);
                    } else {
                        // The smaller of the two is the discount. With preferential "12.5": money
                        // "10" gives "10", money "12.3" gives "12.3" and money "15" gives "12.5".
                        float f = Float.parseFloat(mEntity.getList().getOrder_list().get(j).getPreferential());
                        if (f > Float.parseFloat(money)) {
                            mEntity.getList().getOrder_list().get(j).setPreferential_item(money);
                        } else {
                            mEntity.getList().getOrder_list().get(j).setPreferential_item(mEntity.getList().getOrder_list().get(j).getPreferential());
                        }
                    }

                }

            }
        }
    }

    /**
     * 金额改变初始化
     */
    public static void initMoney() {
        // Each call first resets the shop total to company_total_price, so repeated calls do not
        // stack discounts. With a couponId and total "100", preferential_item "10" gives "90.0".
        // Without a couponId the item is added instead, giving "110.0". Shops with an empty or
        // null preferential_item keep the reset total.
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            mEntity.getList().getOrder_list().get(i).setCompany_total_price_item(mEntity.getList().getOrder_list().get(i).getCompany_total_price());
            Loger.e("合计3--" + mEntity.getList().getOrder_list().get(i).getCompany_total_price_item());
            if ((mEntity.getList().getOrder_list().get(i).getPreferential_item() != null) && (!mEntity.getList().getOrder_list().get(i).getPreferential_item().equals(""))) {
                Log.e("xx", "优惠券进来了");
                Float mmoney = 0.00f;
                if (mEntity.getList().getOrder_list().get(i).getCouponId() == null) {
                    if (mEntity.getList().getOrder_list().get(i).getPreferential_item() != null) {
                        Float totalPriceItem = Float.valueOf(mEntity.getList().getOrder_list().get(i).getCompany_total_price_item());
                        mmoney = Float.valueOf(mEntity.getList().getOrder_list().get(i).getPreferential_item()) + totalPriceItem;
                    } else {
                        mmoney = Float.valueOf(mEntity.getList().getOrder_list().get(i).getCompany_total_price_item());
                    }
                } else {
                    Float totalPrice = Float.valueOf(mEntity.getList().getOrder_list().get(i).getCompany_total_price());
                    mmoney = totalPrice - Float.valueOf(mEntity.getList().getOrder_list().get(i).getPreferential_item());
                }
                // Keeps a shop total from going negative, e.g. total 5 with discount 10 stores
                // "0.0".
                if (mmoney < 0) {
                    mmoney = 0.00f;
                }
                // Stored as Float text, so "90" becomes "90.0", and setMoney parses it back.
                mEntity.getList().getOrder_list().get(i).setCompany_total_price_item("" + mmoney);
            }

        }
    }

    /**
     * 请求成功
     */
    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(s);
            // Code "70000" shows the hint, disables submit and returns before parsing, leaving the
            // previous mEntity in place. A body that is not JSON only prints the exception and
            // falls through to parsing.
            if (jsonObject.optString("code").equals("70000")) {
                Toast(jsonObject.optString("hint"));
                mBinding.btnSubmitOrder.setEnabled(false);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mBinding.btnSubmitOrder.setEnabled(true);
        mEntity = JSON.parseObject(s, ConfirmOrderEntity.class);

        // Order matters: setSelectList fills preferential_item, initMoney reads it to build
        // company_total_price_item, and setMoney at the end sums those totals.
        setSelectList();
        initMoney();
        Loger.e("ss--" + NBSGsonInstrumentation.toJson(new Gson(), mEntity.getList().getPayment_list()));

        mAdapter.setNewData(mEntity.getList().getOrder_list());
        //-----------积分数据------
        if (!mEntity.getList().getRadio().getPoint_score().equals("")) {
            mBottomBinding.llItem.setVisibility(View.VISIBLE);
            mBottomBinding.tvIntegral.setText(mEntity.getList().getRadio().getPoint_score());
            initClick();
        }
        // An empty address id shows the select-address prompt in the name field; the address line
        // is left as it was.
        if (mEntity.getList().getAddress().getAddress_id().equals("")) {
            HeadBinding.tvNamePhone.setText(getString(R.string.tips_confirm_select_address));
        } else {
            HeadBinding.tvAddress.setText(getString(R.string.tips_confirm_address) + mEntity.getList().getAddress().getAddress());
            HeadBinding.tvNamePhone.setText(getString(R.string.tips_confirm_person) + mEntity.getList().getAddress().getName() + "   " + mEntity.getList().getAddress().getPhone());
        }
        // Shows the server total first; setMoney at the end of this method overwrites the same
        // view with the computed amount.
        mBinding.tvHejiPrice.setText(mEntity.getList().getOrder_total_price());
        String subids = "";
        // Joins every product subid with commas and drops the trailing comma, e.g. "11,12,"
        // becomes "11,12". With no products at all the string is empty and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            for (int j = 0; j < mEntity.getList().getOrder_list().get(i).getProduct_list().size(); j++) {
                subids += mEntity.getList().getOrder_list().get(i).getProduct_list().get(j).getSubid() + ",";
            }
        }
        LSharePreference.getInstance(context).setString("subid", subids.substring(0, subids.length() - 1));

        Log(LSharePreference.getInstance(context).getString("subid") + "--000");
        // Reads the first freight entry of each shop, the same entry submitData sends; an empty
        // freight list throws IndexOutOfBoundsException.
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {

            mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).setFreight_id(mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).getFreight_id());
            Log(mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).getFreight_id() + "----000909");
        }
        LSharePreference.getInstance(context).setString("addressid", mEntity.getList().getAddress().getAddress_id());
        setMoney();
    }

    /**
     * Sums each shop's discounted total and shows the amount to pay. A non-empty yufu value is
     * shown as it is and the sum is ignored. Points reduce the sum by price_point only when
     * mIntegral is 1 and the checkbox is checked, and never below 0. A negative sum shows "0.00".
     */
    public static void setMoney() {
        Float mpay = 0.00f;
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            mpay = mpay + Float.valueOf(mEntity.getList().getOrder_list().get(i).getCompany_total_price_item());
        }
        Loger.e("5--" + mpay);
        if (!mEntity.getList().getYufu().equals("")) {
            mTvPay.setText(mEntity.getList().getYufu());
        } else {
            if (mpay >= 0) {
                if (!mEntity.getList().getRadio().getPoint_score().equals("")) {//是否可以使用积分
                    if (mIntegral == 1) {//使用
                        if (mBottomBinding.cbxIntegral.isChecked()) {
                            // Example: mpay 135.5 with price_point "20" shows "115.5"; with
                            // price_point "200" the max clamps it to "0.0".
                            mTvPay.setText("" + Math.max(0f, mpay - Float.valueOf(mEntity.getList().getRadio().getPrice_point())));
                            Loger.e("1--" + (mpay - Float.valueOf(mEntity.getList().getRadio().getPrice_point())));
                        } else {
                            mTvPay.setText("" + mpay);
                            Loger.e("2--" + mpay);
                        }

                    } else {
                        mTvPay.setText("" + mpay);
                        Loger.e("3--" + mpay);
                    }
                } else {
                    mTvPay.setText("" + mpay);
                    Loger.e("4--" + mpay);
                }
            } else {
                mTvPay.setText("0" + "." + "0" + "0");
            }
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void requestFailure(Request request, IOException e) {
        // Stops both indicators and shows a timeout toast; mEntity and the submit button state are
        // left unchanged.
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        Toast("连接超时");
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Re-sends the query with the current fields, including any address picked since the first
        // load.
        initData();
    }

    private View getHeadView() {
        // Inflated with no parent; its binding is kept in HeadBinding for the address views.
        View view = View.inflate(context, R.layout.head_confirm_order_adress_item, null);
        HeadBinding = DataBindingUtil.bind(view);
        return view;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Enter and exit trace calls wrap the whole switch, so every click is reported even when
        // no case matches.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ll_address: //选择地址
                Bundle bundle = new Bundle();
                // Opens the address picker with request code 0; the choice returns through
                // onActivityResult.
                bundle.putString("flag", "flag");
                StartActivityForResult(ActivityAddress.class, bundle, 0);
                break;
            case R.id.btn_submit_order://提交订单
                submitData();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * @描述提交数据
     */
    private void submitData() {

        // Uses the last loaded mEntity; without an address only a toast is shown, and when not
        // logged in nothing happens.
        if (mEntity.getList().getAddress().getAddress_id().equals("")) {
            Toast(getString(R.string.tips_confirm_tips));
        } else {

            if (UserUntil.isLogin(context)) {
                String kdId = "";
                // Joins the first freight id of each shop, e.g. ids 3 and 7 become "3,7"; an empty
                // order list makes the substring throw.
                for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
                    kdId += mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).getFreight_id() + ",";
                }

                LSharePreference.getInstance(context).setString("kdid", kdId.substring(0, kdId.length() - 1));
                Log(LSharePreference.getInstance(context).getString("kdid") + "kdid");

                // Each message is wrapped in quotes and List.toString joins them, so "hi" and "ok"
                // are stored as ["hi", "ok"]; a null message becomes "null" in quotes.
                List<String> buyerMessages = new ArrayList<>();
                for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
                    Log(mEntity.getList().getOrder_list().get(i).getBuyer_message() + "--0110");
                    buyerMessages.add("\"" + mEntity.getList().getOrder_list().get(i).getBuyer_message() + "\"");
                }
                LSharePreference.getInstance(context).setString("buyermessade", "" + buyerMessages.toString());
                Loger.e("---0--" + mType);
                // Writes "" instead of null for order type, buy and group number.
                if (mType == null) {
                    LSharePreference.getInstance(context).setString("order_type", "");
                } else {
                    LSharePreference.getInstance(context).setString("order_type", mType);
                }
                if (mBuy == null) {
                    LSharePreference.getInstance(context).setString("buy", "");
                } else {
                    LSharePreference.getInstance(context).setString("buy", mBuy);
                }

                if (mGroup_no == null) {
                    LSharePreference.getInstance(context).setString("group_no", "");
                } else {
                    LSharePreference.getInstance(context).setString("group_no", mGroup_no);
                }

                // Stored as "0" or "1" from mIntegral, next to the raw score string.
                LSharePreference.getInstance(context).setString("point", mIntegral + "");//是否使用积分
                LSharePreference.getInstance(context).setString("score", score);
                mPayUtils.ind(mEntity.getList().getPayment_list());

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static points flag so a later confirm screen starts unchecked.
        mIntegral = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with data and code 0 is taken; code 0 is the value of
        // Activity.RESULT_CANCELED, so the picker has to return that code with an address_id
        // extra. The new id is stored and the order data reloaded.
        if (data != null) {
            if (resultCode == 0) {
                address_id = data.getStringExtra("address_id");
                LSharePreference.getInstance(context).setString("addressid", address_id);
                initData();
            }
        }

    }

}
