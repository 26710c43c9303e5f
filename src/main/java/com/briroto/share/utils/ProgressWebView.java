/*
 * A WebView with a thin horizontal progress bar added as a child at the top of its content; both
 * the view client and the chrome client receive this view. Scrolling moves the bar along with the
 * scroll offset, so it stays at the visible top-left. JavaScript, DOM storage, pinch zoom without
 * on-screen buttons, and file access are enabled at construction.
 */
package com.briroto.share.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 带进度条的WebView.
 */
public class ProgressWebView extends WebView {
  ProgressBar progressBar;

  public ProgressWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  private void initView(Context context) {
    progressBar = new ProgressBar(context, null,
        android.R.attr.progressBarStyleHorizontal);
    // Sets the bar to full width, 10px high, at position 0,0. WebView lays out its children with
    // AbsoluteLayout params, which is why that params type is used.
    progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 10, 0, 0));
    addView(progressBar);

    this.setClickable(true);
    setWebViewClient(new ProgressWebViewClient(this));
    setWebChromeClient(new ProgressWebChromeClient(this));

    WebSettings settings = this.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    // 此应用可以使用DOM存储API
    settings.setDomStorageEnabled(true);
    // 设置支持缩放
    settings.setBuiltInZoomControls(true);
    // 隐藏缩放按钮
    settings.setDisplayZoomControls(false);
    // 设置是否支持文件
    settings.setAllowFileAccess(true);
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) progressBar
        .getLayoutParams();
    // Setting x and y to the scroll offsets keeps the bar pinned at the visible top instead of
    // letting it scroll away with the page.
    params.x = l;
    params.y = t;
    progressBar.setLayoutParams(params);
    super.onScrollChanged(l, t, oldl, oldt);
  }
}
