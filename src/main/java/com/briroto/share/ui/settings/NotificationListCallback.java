package com.briroto.share.ui.settings;

import android.support.v4.widget.SwipeRefreshLayout;

import com.briroto.share.network.gsonbean.result.GetNFMesResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;

/**
 * Shows the notification list reply; the loading dialog and the refresh spinner stop either way.
 */
class NotificationListCallback implements ResponseCallback<GetNFMesResult> {
    final APPNotificationActivity activity;
    final int type;
    final SwipeRefreshLayout swipe;

    NotificationListCallback(APPNotificationActivity activity, int type, SwipeRefreshLayout swipe) {
        this.activity = activity;
        this.type = type;
        this.swipe = swipe;
    }

    @Override
    public void onError(int errorCode) {
        activity.hideLoading();
        swipe.setRefreshing(false);
        ErrorMessages.getInstance().showError(errorCode, activity);
    }

    @Override
    public void onSuccess(GetNFMesResult result) {
        activity.hideLoading();
        swipe.setRefreshing(false);
        if (activity.isFinishing()) {
            return;
        }
        if ("ok".equalsIgnoreCase(result.mStatus)) {
            activity.showNotifications(result.mData, type);
        } else {
            ErrorMessages.getInstance().showError(result.mErrorCode, activity);
        }
    }
}
