package com.briroto.share.ui.settings;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * When the list asks for more data, notifications of the current list type are loaded again.
 */
class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final APPNotificationActivity activity;

  NotificationRefreshListener(APPNotificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
        // The last argument is false on this path.
        APPNotificationActivity.loadNotifications(activity,
                activity.listType, activity.mSwipeRefreshLayout, false);
    }
}
