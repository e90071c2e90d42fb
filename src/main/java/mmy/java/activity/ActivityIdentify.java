/*
 * Offers two verification choices under the verification list, personal or company, and each
 * button opens ActivityAddProduct with a Bundle describing that choice. Both send the same "url"
 * value, so only "id", "type" and the display "name" tell the two apart on the receiving side.
 */
package mmy.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.activity.ActivityAddProduct;
import com.base.BaseActivity;

import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityIdentifyBinding;

/**
 *与ActivityIdentifyRegistration 类似
 *这是认证列表下的认证
 * 认证 个人 或 企业
 */
public class ActivityIdentify extends BaseActivity {
    private ActivityIdentifyBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_identify);
        initToolBar(mBinding.toolbar, "认证");
        initClick();
    }

    /**
     * Must run after mBinding is set in onCreate, since both listeners are attached to views on
     * the binding.
     */
    private void initClick() {
        mBinding.btnPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**个人  url 是个人认证的接口参数*/
                Bundle bundle = new Bundle();
                // Personal choice: id and type are both "1", and the company button uses "2" for
                // both.
                bundle.putString("id", "1");
                bundle.putString("url", "apps/member/audit");
                bundle.putString("name", "个人认证");
                bundle.putString("type", "1");
                StartActivity(ActivityAddProduct.class, bundle);
            }
        });

        mBinding.btnCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same audit endpoint as the personal button; only the id, type and title differ.
                Bundle bundle = new Bundle();
                bundle.putString("id", "2");
                bundle.putString("url", "apps/member/audit");
                bundle.putString("name", "企业认证");
                bundle.putString("type", "2");
                StartActivity(ActivityAddProduct.class, bundle);
            }
        });
    }
}
