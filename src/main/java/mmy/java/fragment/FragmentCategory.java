/*
 * Loads the product category list from the server and shows it as a three-column grid, with a
 * search icon that opens the classify product screen. onActivityCreated starts the request and
 * wires the click. responseSucceed checks the response code, parses the body into classifyEntity
 * and posts message 1, and the handler then builds the grid and its adapter from that field. The
 * loading indicator started before the request is stopped on both success and failure.
 */
package mmy.java.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityClassifyProduct;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.custom.FullyGridLayoutManager;
import com.entity.ClassifyEntity;

import java.io.IOException;

import mmy.java.adapter.MmyClassifyAdapter;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.FragmentCategoryBinding;

/**
 * 分类
 */
public class FragmentCategory extends BaseFragment implements IHttpRequest {

    private FragmentCategoryBinding mBinding = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initClick();
    }

    private void initData() {
        // Type 0 tags this request so responseSucceed knows to parse it; no entity class is
        // passed, so the raw body arrives as s.
        String url = "apps/product/category";
        startLoad(1);
        httpGetRequset(this, url, null, null, 0);

    }

    private void initClick() {
        //跳转搜索页面
        mBinding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityClassifyProduct.class);
            }
        });
    }

    private ClassifyEntity classifyEntity;

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();

        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // optString gives an empty string when "code" is missing, so such a body falls to
                // the hint branch instead of throwing.
                String code = jsonObject.optString("code");
                if (code.equals("40000")) {
                    // The entity is stored in a field before posting, because the handler reads it
                    // only when the message is handled.
                    classifyEntity = JSON.parseObject(s, ClassifyEntity.class);
                    handler.sendEmptyMessage(1);

                } else {
                    // getString throws JSONException when "hint" is absent, and the catch below
                    // only logs it.
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the grid setup runs there whatever thread delivered the response.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initStyleGirdNum3gone();
                // Each message builds a new layout manager and adapter from the category list of
                // the latest parsed response.
                MmyClassifyAdapter adapter = new MmyClassifyAdapter(context, classifyEntity.getList().getCategory());
                mBinding.recyclerview.setAdapter(adapter);
            }
        }
    };

    //三列网格布局
    private void initStyleGirdNum3gone() {
        FullyGridLayoutManager layoutManager2 = new FullyGridLayoutManager(context, 3);
        mBinding.recyclerview.setLayoutManager(layoutManager2);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        mBinding.recyclerview.setItemAnimator(animator);
    }

}
