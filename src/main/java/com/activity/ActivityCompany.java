package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;

import org.obvaren.mmy.R;

/**
 * A company's shop, opened with the company id under "id"; fl_content is left for the shop page.
 */
public class ActivityCompany extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.title_company));
    }
}
