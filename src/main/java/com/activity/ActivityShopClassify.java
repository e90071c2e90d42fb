package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;

import org.obvaren.mmy.R;

/**
 * A screen that the app opens and that shows only its title for now.
 */
public class ActivityShopClassify extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.title_shop_classify));
    }
}
