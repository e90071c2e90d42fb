/*
 * Shows the home sections in a vertical RecyclerView built in code. Once the activity is created,
 * it starts the loading indicator and requests apps/index/index. The response ends loading in
 * every case. A code of 40000 fills the list from the parsed sections; any other code shows the
 * response's hint as a toast.
 */
package mmy.java.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.homeadapter.HomeNewAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.entity.HomeNewEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页: the home sections of apps/index/index, one row each.
 */
public class FragmentHome extends BaseFragment implements IHttpRequest {

    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts before the request so that either callback below can end it.
        startLoad(1);
        httpGetRequset(this, "apps/index/index", null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // A missing code goes to the hint branch. A missing hint then throws a JSONException,
            // which the catch only prints.
            if (jsonObject.optString("code").equals("40000")) {
                HomeNewEntity entity = JSON.parseObject(s, HomeNewEntity.class);
                // A new adapter is set on each success, replacing any earlier rows.
                list.setAdapter(new HomeNewAdapter(context, entity.getList().getSection(), null));
            } else {
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }
}
