/*
 * Opens the detail screen of the tapped entry in HotVideoActivity's videoList, looked up by
 * position when clicked.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

class HotVideoItemClickListener implements OnItemClickListener {
    final HotVideoActivity hotVideoActivity;

    HotVideoItemClickListener(HotVideoActivity activity) {
        hotVideoActivity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Any exception, such as a position outside videoList after the list changed, is printed
        // and the click is dropped.
        try {
            Logger.info(HotVideoActivity.TAG, (new StringBuilder()).append("----->onItemClick: ").append(position).toString());
            ActivitySkipUtils.getInstance().openVideoDetail(hotVideoActivity.context, hotVideoActivity.videoList.get(position).videoID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
