package com.telbelix.presenter;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telbelix.view.IMyWebView;

/**
 * Shows a page in a WebView with scripts on; each link the page opens and the page's title go to
 * the IMyWebView, which decides where a link leads.
 */
public class MyWebView {

    private final WebView mWebView;
    private final IMyWebView mCallback;

    public MyWebView(Context context, WebView webView, IMyWebView callback) {
        mWebView = webView;
        mCallback = callback;
    }

    public void initView(String url) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mCallback.getWebUrl(view, url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mCallback.getWebTitle(title);
            }
        });
        mWebView.loadUrl(url);
    }
}
