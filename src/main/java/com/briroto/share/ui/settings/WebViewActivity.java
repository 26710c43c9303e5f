/*
 * Opens a page in a ProgressWebView from the intent extras. An empty or absent title keeps the
 * activity's own title, and an empty or absent url loads nothing. WebActivityClient is set before
 * any load, so it also handles the first page.
 */
package com.briroto.share.ui.settings;

import android.os.Bundle;
import android.text.TextUtils;

import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ProgressWebView;

/**
 * Shows the web page named by the extras "title" and "url"; links open in the same view.
 */
public class WebViewActivity extends BaseActivity {
    private static final String TAG = WebViewActivity.class.getSimpleName();

    ProgressWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mWebView = (ProgressWebView) findViewById(R.id.web_view);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        mWebView.setWebViewClient(new WebActivityClient(this));
        // A missing url is logged as the text "null".
        Logger.info(TAG, "----->url: " + url);
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }
}
