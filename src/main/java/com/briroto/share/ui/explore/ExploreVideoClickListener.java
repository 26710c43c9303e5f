/*
 * A per-video click handler for ExploreFragment. Each instance holds one VideoInfo fixed at
 * creation, and any click opens that video's detail screen by videoID.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.model.VideoInfo;
import com.briroto.share.utils.ActivitySkipUtils;

class ExploreVideoClickListener implements android.view.View.OnClickListener {

    final ExploreFragment exploreFragment;
    final VideoInfo videoInfo;

    ExploreVideoClickListener(ExploreFragment fragment, VideoInfo video) {
        exploreFragment = fragment;
        videoInfo = video;
    }

    @Override
    public void onClick(View view) {
        ActivitySkipUtils.getInstance().openVideoDetail(exploreFragment.getActivity(), videoInfo.videoID);
    }
}
