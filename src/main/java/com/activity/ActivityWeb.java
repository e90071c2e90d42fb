/*
 * Loads the web page of the "url" extra into the web_view of activity_web.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.BaseActivity;

import org.obvaren.mmy.R;

/**
 * Shows the web page of the "url" extra.
 */
public class ActivityWeb extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.title_web));
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link clicks inside this WebView instead of passing them to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
