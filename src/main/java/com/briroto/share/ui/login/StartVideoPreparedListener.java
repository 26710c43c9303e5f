/*
 * When the start video is prepared, fades its thumbnail out over 300 ms and starts looped
 * playback.
 */
package com.briroto.share.ui.login;

import android.media.MediaPlayer;

import com.briroto.share.utils.Logger;

class StartVideoPreparedListener implements MediaPlayer.OnPreparedListener {

  final StartActivity activity;

  StartVideoPreparedListener(StartActivity startActivity) {
    this.activity = startActivity;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    // Logged at error level even though this is the normal ready path.
    Logger.error(StartActivity.TAG, "----->onPrepared");
    activity.mVideoThumbView.animate().alpha(0f).setDuration(300).start();
    mp.start();
    mp.setLooping(true);
  }
}
