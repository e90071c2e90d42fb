package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityStringBinding;

/**
 * Shows the chosen categories in tvName. The binding is static so that AddProduCtselectCategorymip
 * can write the selection into it.
 */
public class ActivityAddProduCtselectCategory extends BaseActivity {
    public static ActivityStringBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_string);
        initToolBar(mBinding.toolbar, getString(R.string.title_select_category));
    }
}
