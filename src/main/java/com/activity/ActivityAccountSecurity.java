/*
 * Presents the account security screen, whose only action opens ActivityResetPassword when the
 * rlAccountSecurity row is tapped.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;

import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityAccountSecurityBinding;

public class ActivityAccountSecurity extends BaseActivity {
    private ActivityAccountSecurityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_account_security);

        // The toolbar is initialized after binding because it is taken from mBinding, which is
        // null until setContentView returns.
        initToolBar(mBinding.toolbar);
        initClick();
    }

    private void initClick() {
        mBinding.rlAccountSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StartActivity(ActivityResetPassword.class);

            }
        });
    }
}
