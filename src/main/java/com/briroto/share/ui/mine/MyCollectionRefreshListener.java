package com.briroto.share.ui.mine;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: loads the collection again from the first page.
 */
class MyCollectionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyCollectionActivity activity;

    MyCollectionRefreshListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Resetting the offset first makes the request ask for the first page again.
        activity.offset = 0;
        activity.loadVideos();
    }
}
