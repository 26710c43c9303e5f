/*
 * Pull-to-refresh resets TeacherSeriesVideoActivity's offset to 0 before calling loadVideos, so
 * TeacherSeriesCallback treats the response as a first page and replaces the list.
 */
package com.briroto.share.ui.explore;

import android.support.v4.widget.SwipeRefreshLayout;

class TeacherSeriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final TeacherSeriesVideoActivity activity;

    TeacherSeriesRefreshListener(TeacherSeriesVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.offset = 0;
        activity.loadVideos();
    }
}
