/*
 * Does what ActivityWeb does, but creates its WebView in code. The WebView is added to the
 * toolbar's parent in the plain layout and loads the "url" extra.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.BaseActivity;

import org.obvaren.mmy.R;

/**
 * The shop's customer service: the web page of the "url" extra.
 */
public class CustomerServiceWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolBar(toolbar, getString(R.string.title_customer_service));
        WebView webView = new WebView(this);
        ((ViewGroup) toolbar.getParent()).addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Without a client, clicked links would leave this screen for an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
