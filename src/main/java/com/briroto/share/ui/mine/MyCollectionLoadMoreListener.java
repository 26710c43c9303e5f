package com.briroto.share.ui.mine;

import com.briroto.share.listener.EndlessScrollListener;

/**
 * Loads the next page of the collection when the last row shows.
 */
class MyCollectionLoadMoreListener extends EndlessScrollListener {

    final MyCollectionActivity activity;

    MyCollectionLoadMoreListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The spinner shows while the next page of videos is loading.
        activity.swipeRefreshLayout.setRefreshing(true);
        activity.loadVideos();
    }
}
