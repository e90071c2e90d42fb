/*
 * Shows the region selection layout in a plain AppCompatActivity, without toolbar setup or data
 * loading.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.obvaren.mmy.R;

/**
 * 选择地址
 */
public class ActivitySelectionRegion extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_region);
    }
}
