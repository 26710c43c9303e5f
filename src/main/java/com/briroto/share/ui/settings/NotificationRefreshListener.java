package com.briroto.share.ui.settings;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: the first page of notifications of the current list type is loaded again.
 */
class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final APPNotificationActivity activity;

  NotificationRefreshListener(APPNotificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
        APPNotificationActivity.loadNotifications(activity,
                activity.listType, activity.mSwipeRefreshLayout, false);
    }
}
