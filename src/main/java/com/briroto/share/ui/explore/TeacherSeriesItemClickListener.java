/*
 * Turns a tap on a row of the series list into opening that video's detail screen. It looks the
 * video up by position in the activity's shared videos list. Any exception, such as a position
 * past the end of the list, is caught and printed instead of crashing the screen.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

/**
 * Opens the detail of the tapped video of the series.
 */
class TeacherSeriesItemClickListener implements OnItemClickListener {

    final TeacherSeriesVideoActivity activity;

    TeacherSeriesItemClickListener(TeacherSeriesVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        try {
            Logger.info(TeacherSeriesVideoActivity.TAG, "----->onItemClick: " + position);
            ActivitySkipUtils.getInstance().openVideoDetail(activity.context, activity.videos.get(position).videoID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
