package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;

import mmy.java.fragment.FragmentCompany;

import org.obvaren.mmy.R;

/**
 * A company's shop, opened with the company id under "id"; fl_content holds the shop page with
 * "flag" set, so the page shows its back entry instead of search and release.
 */
public class ActivityCompany extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.title_company));
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            bundle.putString("flag", "1");
            FragmentCompany fragment = new FragmentCompany();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }
}
