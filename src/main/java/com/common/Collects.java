/*
 * Sends a collect or uncollect request for one product with the member's token, then reports back
 * through ICollects. A "40000" code passes the request type to Collect; any other code stops
 * loading and toasts the server's hint.
 */
package com.common;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.view.interfaces.ICollects;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Puts a product into the member's collection or takes it out, and tells the ICollects.
 */
public class Collects implements IHttpRequest {

    private final ICollects mCollects;
    /**
     * Set by collect and read when the answer arrives, so collect must run before any response.
     */
    private Context mContext;

    public Collects(ICollects collects) {
        mCollects = collects;
    }

    /**
     * @param type 1 to collect the product, 2 to take it out of the collection
     */
    public void collect(Context context, String productId, int type) {
        mContext = context;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", productId);
        builder.add("type", type + "");
        // The type travels as the request type, so responseSucceed gets it back and hands it to
        // Collect.
        OkHttp.PostRequset(this, "apps/member/collect", builder, null, null, type);
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        JSONObject json = JSON.parseObject(response);
        if ("40000".equals(json.getString("code"))) {
            mCollects.Collect(type);
        } else {
            mCollects.stopLoad();
            CommonUntil.Toast(mContext, json.getString("hint"));
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed request only stops loading; the member is shown no message.
        mCollects.stopLoad();
    }
}
