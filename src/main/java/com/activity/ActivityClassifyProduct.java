package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;
import com.quarevex.FragmentCategoryProduct;

import org.obvaren.mmy.R;

/**
 * The products of the category given as "id", listed by FragmentCategoryProduct.
 */
public class ActivityClassifyProduct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_product);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.title_classify_product));
        FragmentCategoryProduct fragment = new FragmentCategoryProduct();
        Bundle bundle = new Bundle();
        bundle.putString("cid", getIntent().getStringExtra("id"));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
