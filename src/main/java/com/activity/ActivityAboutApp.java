package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.AboutAppEntity;
import com.friendcicle.RefreshFriendCicleEvent;

import java.io.IOException;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityActivityAboutAppBinding;

public class ActivityAboutApp extends BaseActivity {
    private ActivityActivityAboutAppBinding mBinding = null;
    private AboutAppEntity mAboutAppEntity = new AboutAppEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_activity_about_app);
        initToolBar(mBinding.toolbar);
        initData();
        initClick();
    }

    private void initData() {
        // The version label is the localized prefix string followed by the package version name,
        // so it needs no network call.
        mBinding.tvVersion.setText(getString(R.string.version) + CommonUntil.getVersionName(context));

        String url = "apps/member/about?" + "token=" + UserUntil.getToken(context);
        Log("url:" + url);
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int ID, String json, Object mClass) {
                Log("json:" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only a reply whose "code" field is the string "40000" is accepted. Any other
                    // code, a missing "code" key or malformed JSON (caught below) leaves the
                    // entity and the views unchanged.
                    if (jsonObject.getString("code").equals("40000")) {
                        mAboutAppEntity = JSON.parseObject(json, AboutAppEntity.class);
                        // The views are not touched here. Message 1 hands the update to the
                        // handler, so it runs on the thread that owns the handler.
                        handler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {

            }
        }, url, null, null, 0);

    }

    // Message 1: the about data has loaded, show the contact details.
    private Handler handler = new Handler() {
        // The handler was created without a Looper while the activity was being constructed, so it
        // is bound to that thread's looper, which is the main thread for an activity.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mBinding.customerTelephone.setText(mAboutAppEntity.getList().getTelephone());
                mBinding.tvCopyright.setText(mAboutAppEntity.getList().getCopyright());
            }
        }
    };

    private void initClick() {
        mBinding.rvguide.setOnClickListener(ActivityAboutApp.this::openGuide);
        mBinding.aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The URL is read at click time and passed to ActivityWeb under the key "url".
                String web_url = mAboutAppEntity.getList().getAbout_weburl();
                Bundle b = new Bundle();
                b.putString("url", web_url);
                StartActivity(ActivityWeb.class, b);
            }
        });
        mBinding.customerTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(getString(R.string.tips_callphone))
                        .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                            // ACTION_CALL places the call without going through the dialer, which
                            // Android allows only when the app holds the CALL_PHONE permission.
                            // The URI is the tips_tel string with the fetched number appended.
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse(getString(R.string.tips_tel) + mAboutAppEntity.getList().getTelephone());
                            callIntent.setData(data);
                            startActivity(callIntent);
                            dialog.dismiss();
                        })
                        .setPositiveButton(getString(R.string.cancle), (dialog, which) -> {
                            dialog.dismiss();
                        }).create();
                CustomDialog dialog = builder.create();
                dialog.show();
            }
        });
        mBinding.btnOutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(getString(R.string.tips_loginout))
                        .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                            // Clears the login, then sets the "isOne" preference back to true
                            // before returning to ActivityMainHome.
                            UserUntil.OutLogin(context);
                            LSharePreference.getInstance(context).setBoolean("isOne", true);
                            StartActivity(ActivityMainHome.class);
                            // The "home_finish" event goes to subscribers after the new home
                            // screen has been requested and before this screen finishes.
                            EventBus.getDefault().post(new RefreshFriendCicleEvent("home_finish"));
                            finish();
                            dialog.dismiss();
                        })
                        .setNegativeButton(getString(R.string.cancle), (dialog, which) -> {
                            dialog.dismiss();
                        }).create();
                CustomDialog dialog = builder.create();
                dialog.show();
            }
        });
        mBinding.feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StartActivity(ActivityFeedBack.class);
            }
        });
    }

    void openGuide(View view) {
        Bundle bundle = new Bundle();
        // openGuide is bound to the rvguide view by method reference and passes the fixed value
        // "guide" under the key "stringurl".
        bundle.putString("stringurl", "guide");
        StartActivity(ActivityAdvertisement.class, bundle);
    }

}
