/*
 * Carries the list type and the page flag from the request to
 * APPNotificationActivity.showNotifications, along with the reply's data. Transport errors and
 * replies without an ok status both go to ErrorMessages with the activity.
 */
package com.briroto.share.ui.settings;

import android.support.v4.widget.SwipeRefreshLayout;

import com.briroto.share.network.gsonbean.result.GetNFMesResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;

/**
 * Shows the notification list reply (a first page or the next one); the refresh spinner stops
 * either way.
 */
class NotificationListCallback implements ResponseCallback<GetNFMesResult> {
    final APPNotificationActivity activity;
    final int type;
    final SwipeRefreshLayout swipe;
    final boolean more;

    NotificationListCallback(APPNotificationActivity activity, int type, SwipeRefreshLayout swipe, boolean more) {
        this.activity = activity;
        this.type = type;
        this.swipe = swipe;
        this.more = more;
    }

    @Override
    public void onError(int errorCode) {
        swipe.setRefreshing(false);
        ErrorMessages.getInstance().showError(errorCode, activity);
    }

    @Override
    public void onSuccess(GetNFMesResult result) {
        swipe.setRefreshing(false);
        // The spinner is stopped before this check, so it also stops when a finishing activity
        // drops the reply; onError makes no such check.
        if (activity.isFinishing()) {
            return;
        }
        // "ok" matches in any letter case. A null status fails equalsIgnoreCase and takes the
        // error branch with mErrorCode.
        if ("ok".equalsIgnoreCase(result.mStatus)) {
            activity.showNotifications(result.mData, type, more);
        } else {
            ErrorMessages.getInstance().showError(result.mErrorCode, activity);
        }
    }
}
