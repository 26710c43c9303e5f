/*
 * Drives a ProgressWebView's progress bar from WebView load progress: the bar is shown and updated
 * below 100 and hidden at 100.
 */
package com.briroto.share.utils;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressWebChromeClient extends WebChromeClient {

    final ProgressWebView progressView;

    public ProgressWebChromeClient(ProgressWebView progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onProgressChanged(WebView view,int newProgress){
        if (newProgress == 100) {
            progressView.progressBar.setVisibility(View.GONE);
        } else {
            // Shows the bar again when a new load starts after an earlier one hid it.
            if (progressView.progressBar.getVisibility() == View.GONE)
                progressView.progressBar.setVisibility(View.VISIBLE);
            progressView.progressBar.setProgress(newProgress);
        }
        // The base implementation is still called after the bar is updated.
        super.onProgressChanged(view, newProgress);
    }

}
