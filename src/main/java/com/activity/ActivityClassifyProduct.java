/*
 * Hosts a FragmentCategoryProduct in R.id.content and passes the incoming "id" extra to it as its
 * "cid" argument. It then wires the search box to that fragment. The fragment reference is final,
 * so both listeners call the same instance that was committed. Each search passes the box text and
 * an empty second argument.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.base.BaseActivity;
import com.quarevex.FragmentCategoryProduct;

import org.obvaren.mmy.R;

/**
 * The products of the category given as "id" (all products without it), listed by
 * FragmentCategoryProduct and searched by title.
 */
public class ActivityClassifyProduct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_product);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.title_classify_product));
        final FragmentCategoryProduct fragment = new FragmentCategoryProduct();
        Bundle bundle = new Bundle();
        // With no "id" extra, null is stored under "cid".
        bundle.putString("cid", getIntent().getStringExtra("id"));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        // Searches by title as ActivityProduct does, from the button or the Enter key.
        final EditText edittext = findViewById(R.id.edittext);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.search(edittext.getText().toString(), "");
            }
        });
        edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN makes one Enter press search once, not again on key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    fragment.search(edittext.getText().toString(), "");
                }
                // Returning false leaves the key to the EditText's normal handling.
                return false;
            }
        });
    }
}
