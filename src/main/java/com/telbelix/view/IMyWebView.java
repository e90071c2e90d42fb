package com.telbelix.view;

import android.webkit.WebView;

/**
 * Told by MyWebView of each link the page opens and of the page's title.
 */
public interface IMyWebView {

    void getWebUrl(WebView view, String url);

    void getWebTitle(String title);
}
