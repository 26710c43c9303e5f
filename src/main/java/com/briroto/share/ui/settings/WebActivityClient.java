/*
 * Keeps link clicks inside the WebView: each URL is loaded into the same view, and returning true
 * stops the system from handling it elsewhere.
 */
package com.briroto.share.ui.settings;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebActivityClient extends WebViewClient {
  final WebViewActivity activity;

  WebActivityClient(WebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
			   view.loadUrl(url);
		   return true;
	   }
}
