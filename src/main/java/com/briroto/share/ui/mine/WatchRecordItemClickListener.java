/*
 * Opens the detail screen for the tapped row's video by passing its videoID to ActivitySkipUtils.
 */
package com.briroto.share.ui.mine;

import android.view.View;

import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

/**
 * Opens the detail of the tapped watched video.
 */
class WatchRecordItemClickListener implements OnItemClickListener {

    final WatchRecordActivity activity;

    WatchRecordItemClickListener(WatchRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        Logger.info(WatchRecordActivity.TAG, "----->onItemClick: " + position);
        // A position outside the current list, such as -1, opens nothing instead of throwing.
        if (position >= 0 && position < activity.videoList.size()) {
            ActivitySkipUtils.getInstance().openVideoDetail(activity.context, activity.videoList.get(position).videoID);
        }
    }
}
