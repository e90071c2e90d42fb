/*
 * Registration-time verification screen with three choices, personal business, company/Tmall and
 * Taobao, each opening ActivityAddProduct with a Bundle of id, url, name and type that share the
 * register endpoint. It registers with the default EventBus in onCreate and unregisters in
 * onDestroy. While it is registered, a Registration event whose message is exactly "finsh" closes
 * the screen, so whoever posts that event ends this step of the flow.
 */
package mmy.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.activity.ActivityAddProduct;
import com.base.BaseActivity;

import mmy.java.event.Registration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityIdentifyRegistrationBinding;

public class ActivityIdentifyRegistration extends BaseActivity {
    private ActivityIdentifyRegistrationBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_identify_registration);
        initToolBar(mBinding.toolbar, "注册认证");
        initClick();
        // Registered once per instance here and paired with the unregister in onDestroy; EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    /**
     * Each button puts the same value in id and type (1, 2 or 3), and all three use the same url.
     */
    private void initClick() {
        mBinding.btnPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** 个人经营认证  url 是 个人或企业认证的接口参数*/
                Bundle bundle = new Bundle();
                bundle.putString("id", "1");
                bundle.putString("url", "apps/register/register");
                bundle.putString("name","个人经营认证");
                bundle.putString("type","1");
                StartActivity(ActivityAddProduct.class, bundle);
            }
        });
        mBinding.btnCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**企业或天猫  url 是 个人或企业认证的接口参数*/
                Bundle bundle = new Bundle();
                bundle.putString("id", "2");
                bundle.putString("url", "apps/register/register");
                bundle.putString("name", "企业/天猫认证");
                bundle.putString("type", "2");
                StartActivity(ActivityAddProduct.class, bundle);
            }
        });
        mBinding.btnTaobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** 淘宝认证  url 是 个人或企业认证的接口参数*/
                Bundle bundle = new Bundle();
                bundle.putString("id", "3");
                bundle.putString("url", "apps/register/register");
                bundle.putString("name", "淘宝认证");
                bundle.putString("type", "3");
                StartActivity(ActivityAddProduct.class, bundle);
            }
        });
    }

    /**
     * MAIN thread mode means finish() is called on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Registration registration) {
        // Only the exact string "finsh" closes the screen; any other message is ignored.
        if (registration.getMsg().equals("finsh")) {
            /**当接收到finsh 信息时  结束*/
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**结束时  注销*/
        EventBus.getDefault().unregister(this);
    }
}
