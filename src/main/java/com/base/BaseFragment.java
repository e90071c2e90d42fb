/*
 * Gives the app's fragments shortcuts to shared helpers: starting screens, HTTP requests through
 * OkHttp, toasts, logging, Glide image loading and a loading dialog. The host activity is captured
 * in onAttach and used as the Context for the helpers that need one, so those helpers work only
 * once the fragment is attached.
 */
package com.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.ImageLoad;

import okhttp3.FormBody;

/**
 * Base of the app's fragments, with the helpers of BaseActivity; context is the host activity.
 */
public class BaseFragment extends Fragment {

    /**
     * Null until onAttach runs; set to the host activity.
     */
    protected Activity context;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        this.context = (Activity) context;
    }

    public void StartActivity(Class<?> cls) {
        CommonUntil.StartActivity(context, cls);
    }

    public void StartActivity(Class<?> cls, Bundle bundle) {
        CommonUntil.StartActivity(context, cls, bundle);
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
        // Logs at error level, with the concrete subclass's simple name as the tag.
        android.util.Log.e(getClass().getSimpleName(), String.valueOf(msg));
    }

    public void Log(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public void LoadImage(ImageView imageView, String url) {
        ImageLoad.glideLoader(context, imageView, url);
    }

    public void startLoad(int type) {
        // The dialog is built once, on first use, and reused by later calls; the type argument
        // plays no part here.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void stopLoad() {
        // Does nothing when startLoad has never run.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
