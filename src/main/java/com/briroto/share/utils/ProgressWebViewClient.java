/*
 * Loads every clicked link in the same WebView: shouldOverrideUrlLoading loads the url itself and
 * returns true, so no other app handles it.
 */
package com.briroto.share.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the progress web view.
 */
class ProgressWebViewClient extends WebViewClient {
    final ProgressWebView webView;

    ProgressWebViewClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
