package com.briroto.share.ui.settings;

import com.briroto.share.listener.EndlessScrollListener;

/**
 * Loads the next page of notifications when the last row shows.
 */
class NotificationLoadMoreListener extends EndlessScrollListener {
    final APPNotificationActivity activity;

    NotificationLoadMoreListener(APPNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // This uses the activity's current type and spinner. With more set, the offset is the
        // count shown and the reply is appended.
        APPNotificationActivity.loadNotifications(activity,
                activity.listType, activity.mSwipeRefreshLayout, true);
    }
}
