/*
 * After the start screen's video view is first laid out, sizes it and its thumbnail to cover the
 * screen at a 750:1334 aspect, then sets the bundled raw video as its source.
 */
package com.briroto.share.ui.login;

import android.net.Uri;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.briroto.share.utils.ScreenMetrics;

class StartVideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final StartActivity activity;

  StartVideoLayoutListener(StartActivity startActivity) {
    this.activity = startActivity;
  }

  @Override
  public void onGlobalLayout() {
    // Removing the listener first makes this run only once, even though later layouts happen.
    activity.mVideoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    float rawVideoWidth = ScreenMetrics.getInstance().dpToPx(750);
    float rawVideoHeight = ScreenMetrics.getInstance().dpToPx(1334);
    float screenWidth = ScreenMetrics.getInstance().getScreenWidth();
    float screenHeight = ScreenMetrics.getInstance().getScreenHeight();
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.mVideoView.getLayoutParams();
    // Whichever screen side is relatively shorter is stretched so the other side fills. For
    // example, on a 1080x2340 px screen, 750/1080 is about 0.694 and 1334/2340 is about 0.570, so
    // the width becomes 2340/1334*750, about 1315.6, truncated to 1315, with the height at 2340.
    // Both raw sizes pass through the same dpToPx, so only their ratio matters.
    if (rawVideoWidth / screenWidth > rawVideoHeight / screenHeight) {
      screenWidth = screenHeight / rawVideoHeight * rawVideoWidth;
    } else {
      screenHeight = screenWidth / rawVideoWidth * rawVideoHeight;
    }
    params.width = (int) (screenWidth);
    params.height = (int) (screenHeight);
    activity.mVideoView.setLayoutParams(params);
    // The thumbnail shares the same params object, so it covers the same area as the video.
    activity.mVideoThumbView.setLayoutParams(params);
    Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/raw/video");
    activity.mVideoView.setVideoURI(uri);

  }
}
