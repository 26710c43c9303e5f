/*
 * An item click handler for the recommended list. It reads the clicked position from
 * recommendVideos at click time, so the index must match that list's current contents, and then
 * opens the video detail.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.utils.ActivitySkipUtils;

class ExploreVideoItemClickListener implements OnItemClickListener {
    final ExploreFragment exploreFragment;

    ExploreVideoItemClickListener(ExploreFragment fragment) {
        exploreFragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        ActivitySkipUtils.getInstance().openVideoDetail(exploreFragment.getActivity(), exploreFragment.recommendVideos.get(position).videoID);
    }
}
