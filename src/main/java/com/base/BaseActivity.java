package com.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IBaseView;

import okhttp3.FormBody;

/**
 * Base of the app's screens: toolbar, navigation, requests, toasts, logs, pictures and the loading
 * indicator. Some classes extend it only for these helpers and are created with new, so none of
 * them may need onCreate to have run.
 */
public class BaseActivity extends AppCompatActivity implements IBaseView {

    protected Activity context = this;
    private ProgressDialog progressDialog;

    public void initToolBar(Toolbar toolbar) {
        if (toolbar.getTitle() == null) {
            // A toolbar without a title would be given the activity label, over the screen's own.
            toolbar.setTitle("");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        initToolBar(toolbar);
    }

    /**
     * For toolbars that carry their own back image instead of the navigation icon.
     */
    public void initToolBar(Toolbar toolbar, String title, ImageView back) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void StartActivity(Class<?> cls) {
        CommonUntil.StartActivity(context, cls);
    }

    public void StartActivity(Class<?> cls, Bundle bundle) {
        CommonUntil.StartActivity(context, cls, bundle);
    }

    public void StartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(context, cls).putExtras(bundle), requestCode);
    }

    public void SetResult(int resultCode, Bundle bundle) {
        setResult(resultCode, new Intent().putExtras(bundle));
    }

    public void httpGetRequset(IHttpRequest iHttpRequest, String url, Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        OkHttp.GetRequset(iHttpRequest, url, mClass, swipe, type);
    }

    public void httpPostRequset(IHttpRequest iHttpRequest, String url, FormBody.Builder builder, Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        OkHttp.PostRequset(iHttpRequest, url, builder, mClass, swipe, type);
    }

    public void Toast(String msg) {
        CommonUntil.Toast(context, msg);
    }

    public void Log(Object msg) {
        android.util.Log.e(getClass().getSimpleName(), String.valueOf(msg));
    }

    public void Log(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public void LoadImage(ImageView imageView, String url) {
        ImageLoad.glideLoader(context, imageView, url);
    }

    public void LoadImage(ImageView imageView, String url, int width, int height) {
        ImageLoad.glideLoader(context, imageView, url, width, height);
    }

    /** Hands a picker's result to the picture presenter, which uploads what was picked. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GetMultiImagePresenter.getBaseActivityRequestCodeAndData(requestCode, data);
    }

    @Override
    public void startLoad(int type) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    @Override
    public void stopLoad() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
