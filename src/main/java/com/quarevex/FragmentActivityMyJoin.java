/*
 * Shows one tab of joined products. It builds a bare RecyclerView, maps its "pos" argument to a
 * request type, and asks apps/activity/myJoin once its activity is created. On a "40000" answer it
 * fills the list with one two-line row per item.
 */
package com.quarevex;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.LSharePreference;
import com.common.UserUntil;

import java.io.IOException;

import okhttp3.Request;

/**
 * One tab of ActivityAddActivityProduct: the member's products in the tab's state, one row each.
 * The state is the tab's "pos" (0 all, 1 flash sale, 2 group buy, 3 bargain, 4 not joined), but
 * with three tabs (acitve_version not "1") pos 2 is the "not joined" tab.
 */
public class FragmentActivityMyJoin extends BaseFragment implements IHttpRequest {

    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs before onActivityCreated, so this view exists before the request is
        // sent and before its answer fills it.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        return recyclerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs arguments carrying "pos"; a Bundle without that key gives 0, the "all" type.
        int state = getArguments().getInt("pos");
        // For example, with acitve_version "1", pos 2 is sent as type 2; with any other value, or
        // none stored (default ""), pos 2 is sent as type 4. Other positions pass through
        // unchanged.
        if (state == 2 && !LSharePreference.getInstance(context).getString("acitve_version", "").equals("1")) {
            state = 4;
        }
        httpGetRequset(this, "apps/activity/myJoin?token=" + UserUntil.getToken(context) + "&type=" + state, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        JSONObject jsonObject = JSON.parseObject(s);
        // Any other code shows the server's hint and leaves the list as it was.
        if (!jsonObject.getString("code").equals("40000")) {
            Toast(jsonObject.getString("hint"));
            return;
        }
        // Each success sets a new adapter. A row shows the item's title, and its price after a "￥"
        // sign, so price "9.90" shows as ￥9.90.
        recyclerView.setAdapter(new BaseQuickAdapter<JSONObject>(android.R.layout.simple_list_item_2,
                jsonObject.getJSONArray("list").toJavaList(JSONObject.class)) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(android.R.id.text1, item.getString("title"))
                        .setText(android.R.id.text2, "￥" + item.getString("price"));
            }
        });
    }

    @Override
    public void requestFailure(Request request, IOException e) {
    }
}
