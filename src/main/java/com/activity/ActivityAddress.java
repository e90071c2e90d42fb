/*
 * Lists the member's saved addresses and returns the id of the tapped one. onCreate sets up the
 * list and its click handler before it issues the GET, so the list is ready when the reply
 * arrives. responseSucceed replaces mList and builds one display string per entry in the same
 * order. The click handler then finds the address by row position.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.obvaren.mmy.R;

/**
 * The member's addresses (apps/address/index). The one picked goes back to the caller as
 * "address_id" with result code 0, the code ActivityConfirmOrder reads.
 */
public class ActivityAddress extends BaseActivity implements IHttpRequest {
    /**
     * Same order as the adapter rows. It is replaced as a whole on each successful load, and it
     * starts empty so that reading it is never null.
     */
    private JSONArray mList = new JSONArray();
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.title_address));
        mListView = findViewById(R.id.lv_address);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("address_id", mList.getJSONObject(position).getString("address_id"));
            SetResult(0, bundle);
            finish();
        });
        httpGetRequset(this, "apps/address/index?token=" + UserUntil.getToken(context), null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        JSONObject object = JSON.parseObject(s);
        // Any code other than 40000 shows the hint and keeps whatever list was shown before.
        if (!object.getString("code").equals("40000")) {
            Toast(object.getString("hint"));
            return;
        }
        mList = object.getJSONArray("list");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            JSONObject address = mList.getJSONObject(i);
            // Example: name "A", phone "B" and address "C" give the row "A   B" with "C" on a
            // second line.
            rows.add(address.getString("name") + "   " + address.getString("phone") + "\n" + address.getString("address"));
        }
        mListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Any IOException shows the same fixed timeout message, and nothing is retried.
        Toast("连接超时");
    }
}
