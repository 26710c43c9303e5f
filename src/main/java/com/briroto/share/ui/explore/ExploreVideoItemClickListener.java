package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.utils.ActivitySkipUtils;

class ExploreVideoItemClickListener implements OnItemClickListener {
    final ExploreFragment exploreFragment;

    /**
     * Opens the detail screen for the tapped recommended video. The position indexes
     * recommendVideos directly.
     */
    ExploreVideoItemClickListener(ExploreFragment explorefragment) {
        exploreFragment = explorefragment;
    }

    @Override
    public void onItemClick(int i, View view) {
        ActivitySkipUtils.getInstance().openVideoDetail(exploreFragment.getActivity(), exploreFragment.recommendVideos.get(i).videoID);
    }
}
