/*
 * Handles the scroll listener's load-more call for the watch record screen by showing the
 * activity's refresh spinner and asking the activity for its next page.
 */
package com.briroto.share.ui.mine;

import com.briroto.share.listener.EndlessScrollListener;

/**
 * Loads the next page when the last row shows.
 */
class WatchRecordLoadMoreListener extends EndlessScrollListener {

    final WatchRecordActivity activity;

    WatchRecordLoadMoreListener(WatchRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The spinner goes on first so it shows while loadPage runs.
        activity.swipeRefreshLayout.setRefreshing(true);
        activity.loadPage();
    }
}
