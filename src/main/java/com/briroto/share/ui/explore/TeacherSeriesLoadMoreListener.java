/*
 * Loads the next page of TeacherSeriesVideoActivity at its current offset when the endless-scroll
 * listener fires. It skips this while the swipe spinner is showing; TeacherSeriesCallback turns
 * the spinner off when a response arrives.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.listener.EndlessScrollListener;

class TeacherSeriesLoadMoreListener extends EndlessScrollListener {

    final TeacherSeriesVideoActivity activity;

    TeacherSeriesLoadMoreListener(TeacherSeriesVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (!activity.mSwipeRefreshLayout.isRefreshing()) {
            activity.loadVideos();
        }
    }
}
