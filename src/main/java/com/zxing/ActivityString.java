/*
 * Shows one text value passed in by the launching screen. It inflates the bound layout, gives the
 * toolbar a white "detail" title, then copies the "string" extra into the name view.
 */
package com.zxing;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.base.BaseActivity;

import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityStringBinding;

public class ActivityString extends BaseActivity {
    private ActivityStringBinding mBinding = null;
    private String mString = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_string);
        initToolBar(mBinding.toolbar);
        mBinding.toolbar.setTitle(context.getString(R.string.detail));
        mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_white));
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras the view keeps its layout text and mString stays empty; a bundle without
        // a "string" key makes getString return null.
        if (bundle != null) {
            Log("-----------ActivityString");
            mString = bundle.getString("string");
            mBinding.tvName.setText(mString);
        }
    }
}
