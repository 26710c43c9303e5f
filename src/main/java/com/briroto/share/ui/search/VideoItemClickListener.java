/*
 * Opens the video detail screen for a tapped result row, looking up the video ID by position in
 * SearchVideoResultFragment's videos list.
 */
package com.briroto.share.ui.search;

import android.view.View;

import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

class VideoItemClickListener implements OnItemClickListener {

    final SearchVideoResultFragment fragment;

    VideoItemClickListener(SearchVideoResultFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Any exception from the lookup or the navigation is caught and printed, so the tap simply
        // does nothing instead of propagating.
        try {
            Logger.info(fragment.TAG, "----->onItemClick: " + position);
            ActivitySkipUtils.getInstance().openVideoDetail(fragment.context, fragment.videos.get(position).videoID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
