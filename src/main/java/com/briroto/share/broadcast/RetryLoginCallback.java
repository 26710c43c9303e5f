package com.briroto.share.broadcast;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.briroto.share.network.request.VolleyHelper;
import com.briroto.share.recycler.LoginViewCallback;
import com.briroto.share.utils.ActivityStack;

/**
 * onPositionReached is handled as the auto-login failure path and onLoadMore as the success path.
 */
class RetryLoginCallback implements LoginViewCallback {
    final CommonErrorReceiver receiver;
    final Context context;

    RetryLoginCallback(CommonErrorReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onPositionReached(int position) {
        Log.e("CommonErrorReceiver", "----->COOKIE_TIME_OUT onLoginFailed: "+position);
        // Cleared before the dialog is shown so a later 701 can start a fresh auto-login.
        CommonErrorReceiver.autoLoginInProgress = false;
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            receiver.showLoginFailedDialog(topActivity);
        } else {
            receiver.showLoginFailedDialog(context);
        }
    }

    @Override
    public void onLoadMore() {
        Log.i("CommonErrorReceiver", "----->COOKIE_TIME_OUT onLoginSuccess retryRequests");
        CommonErrorReceiver.autoLoginInProgress = false;
        // Cleared before the retry, so a 701 returned by a retried request is handled again rather
        // than ignored.
        VolleyHelper.getInstance().retryRequests();
    }
}
