/*
 * Click handler for one video item: on click it opens the video detail screen for the bound
 * video's ID, using the owning adapter's context.
 */
package com.briroto.share.ui.mine.adapter;

import android.view.View;

import com.briroto.share.model.VideoInfo;
import com.briroto.share.utils.ActivitySkipUtils;

/**
 * Video Item点击监听
 */
class VideoClickListener implements View.OnClickListener{
    final VideoInfo videoInfo;
    final VideoAdapter adapter;

    VideoClickListener(VideoAdapter adapter, VideoInfo videoInfo){
        this.adapter = adapter;
        this.videoInfo = videoInfo;
    }


    @Override
    public void onClick(View view) {
        ActivitySkipUtils.getInstance().openVideoDetail(adapter.context, videoInfo.videoID);
    }
}
