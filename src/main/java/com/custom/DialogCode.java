/*
 * Shows a dialog for entering an invite code and submits the code to the server. dialogShow
 * inflates and binds the layout, shows the dialog and only then wires the buttons, so mBinding and
 * mDialog exist before any click. Confirm posts the typed code and the user token through
 * httpPostRequset with this object as the listener. The reply arrives in responseSucceed, which
 * closes the dialog only on success.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.view.event.FragmentMy;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.DialogCodeItemBinding;

@NBSInstrumented
public class DialogCode extends BaseActivity implements IHttpRequest {
    private DialogCodeItemBinding mBinding = null;
    private View mDialogView = null;
    private Dialog mDialog = null;
    private Context mContext;

    public DialogCode(Context context) {
        mContext = context;
    }

    public void dialogShow() {
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_code_item, null);
        mDialog = new AlertDialog.Builder(mContext)
                .setView(mDialogView)
                .create();
        mBinding = DataBindingUtil.bind(mDialogView);
        mDialog.show();
        // Keeps the soft keyboard open as soon as the dialog appears, ready for typing the code.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        onClick();
    }

    private void initData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("invite_code", mBinding.etGroupName.getText().toString());
        builder.add("token", UserUntil.getToken(mContext));
        // Request type 0 with the last arguments null. The text is sent as typed, so an empty
        // field is submitted unchanged.
        httpPostRequset(this, "apps/member/fillInviteCode", builder, null, null, 0);
    }

    private void onClick() {
        mBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click work is wrapped between the trace engine's enter and exit calls.
                NBSEventTraceEngine.onClickEventEnter(view, this);// 统计点击事件
                initData();
                NBSEventTraceEngine.onClickEventExit();// Activity onClick trace end

            }
        });
        mBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);// 统计点击事件
                mDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();// Activity onClick trace end

            }
        });
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        try {
            JSONObject jsonResult = NBSJSONObjectInstrumentation.init(result);
            // Code "40000" shows the hint, posts FragmentMy("1") on EventBus and closes the
            // dialog. Any other code shows the hint and leaves the dialog open for another try. A
            // reply that is not JSON only prints the stack trace.
            if (jsonResult.optString("code").equals("40000")) {
                CommonUntil.Toast(mContext, jsonResult.optString("hint"));
                FragmentMy fragmentMy = new FragmentMy("1");
                EventBus.getDefault().post(fragmentMy);
                mDialog.dismiss();
            } else {
                CommonUntil.Toast(mContext, jsonResult.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
