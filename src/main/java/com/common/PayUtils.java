package com.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.activity.ActivityConfirmOrder;
import com.activity.ActivityPaySuccess;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.entity.ConfirmOrderEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.obvaren.mmy.R;
import org.obvaren.pay.Billing;

/**
 * Pays for the order the confirm-order screen stored in the prefs: offers the payment ways of the
 * list, submits the order with the chosen way, then pays it through the billing service. A paid
 * order opens ActivityPaySuccess; otherwise the member is told it is unpaid. Either way the order
 * exists now, so the screen that asked closes.
 */
public class PayUtils implements IHttpRequest {
    private static final String MURL = "apps/order/submit";
    private static final String[] KEYS = {"subid", "addressid", "kdid", "buyermessade", "order_type", "buy", "group_no", "point", "score"};
    private final Activity mActivity;
    private final String mType;
    private String mWay = "";

    public PayUtils(Context context, String type) {
        mActivity = (Activity) context;
        mType = type;
    }

    public void ind(final List<ConfirmOrderEntity.ListBean.PaymentListBean> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(mActivity).setTitle(R.string.title_pay_way)
                .setItems(names, (dialog, which) -> submit(list.get(which).getCode())).show();
    }

    private void submit(String way) {
        mWay = way;
        LSharePreference preference = LSharePreference.getInstance(mActivity);
        FormBody.Builder builder = new FormBody.Builder().add("token", UserUntil.getToken(mActivity)).add("pay_code", way);
        for (String key : KEYS) {
            builder.add(key, preference.getString(key));
        }
        // The coupons chosen on the confirm screen, one per shop in its order ("" for none).
        if (mType.equals("ConfirmOrder")) {
            String coupons = "";
            for (ConfirmOrderEntity.ListBean.OrderListBean order : ActivityConfirmOrder.mEntity.getList().getOrder_list()) {
                String id = order.getCouponId();
                coupons += (id == null || id.equals("0") ? "" : id) + ",";
            }
            builder.add("coupon_id", coupons.substring(0, coupons.length() - 1));
        }
        OkHttp.PostRequset(this, MURL, builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        JSONObject object = JSON.parseObject(s);
        if (!object.getString("code").equals("40000")) {
            CommonUntil.Toast(mActivity, object.getString("hint"));
            return;
        }
        final String orderId = object.getJSONObject("list").getString("order_id");
        Billing.pay(mWay, orderId, paid -> {
            if (paid) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                CommonUntil.StartActivity(mActivity, ActivityPaySuccess.class, bundle);
            } else {
                CommonUntil.Toast(mActivity, mActivity.getString(R.string.tips_order_unpaid));
            }
            mActivity.finish();
        });
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        CommonUntil.Toast(mActivity, "连接超时");
    }
}
