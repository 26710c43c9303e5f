/*
 * Opens the detail screen for a tapped related video, taking its id from the activity's
 * relatedVideos list at the position the adapter reports.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

class VideoDetailItemClickListener implements OnItemClickListener {

    final VideoDetailActivity activity;

    VideoDetailItemClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View v) {
        // Any exception, such as a position outside relatedVideos, is printed, and the tap does
        // nothing.
        try {
            Logger.info(VideoDetailActivity.TAG, "----->onItemClick: " + position);
            ActivitySkipUtils.getInstance().openVideoDetail(activity.context, activity.relatedVideos.get(position).videoID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
