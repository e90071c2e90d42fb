/*
 * Sends one form to a server address given by the caller and reacts to the JSON reply. onCreate
 * keeps the extras bundle final so the submit click can read it later. The click builds the form,
 * starts the loading state and posts. The reply comes back through the IHttpRequest callbacks, and
 * each callback ends the loading state that the click started. A rejected reply leaves the screen
 * open so the user can submit again.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;

import java.io.IOException;

import mmy.java.event.Registration;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.mmy.R;

/**
 * Submits a form: posts its "id" and "type" extras with the token to its "url" extra. On success
 * it posts Registration("finsh") so that the screens of the flow close, and closes itself.
 */
public class ActivityAddProduct extends BaseActivity implements IHttpRequest {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        // The activity must be started with extras; the "name" extra titles the toolbar.
        final Bundle bundle = getIntent().getExtras();
        initToolBar((Toolbar) findViewById(R.id.toolbar), bundle.getString("name"));
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing "id" or "type" extra is still sent, as an empty string.
                FormBody.Builder builder = new FormBody.Builder()
                        .add("id", bundle.getString("id", ""))
                        .add("type", bundle.getString("type", ""))
                        .add("token", UserUntil.getToken(context));
                startLoad(1);
                httpPostRequset(ActivityAddProduct.this, bundle.getString("url"), builder, null, null, 0);
            }
        });
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(response);
            // The hint is shown for every parsed reply, success or not; optString gives an empty
            // string when "hint" is absent.
            Toast(json.optString("hint"));
            // getString throws JSONException when "code" is absent, and the catch below then skips
            // the event and finish.
            if (json.getString("code").equals("40000")) {
                EventBus.getDefault().post(new Registration("finsh"));
                finish();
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
