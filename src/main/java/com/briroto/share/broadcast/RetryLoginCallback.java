/*
 * Receives the outcome of the auto-login that CommonErrorReceiver starts on a 701 error. Both
 * outcomes first clear CommonErrorReceiver.autoLoginInProgress, so the next 701 can start a new
 * attempt, still subject to the 60 s spacing. On failure, the dialog host is looked up at callback
 * time, not broadcast time, and the stored context is used only when no activity is on top.
 */
package com.briroto.share.broadcast;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.briroto.share.network.request.VolleyHelper;
import com.briroto.share.callback.LoginViewCallback;
import com.briroto.share.utils.ActivityStack;

/**
 * onLoginFailed shows the session-expired dialog; onLoginSuccess resends the parked requests.
 */
class RetryLoginCallback implements LoginViewCallback {
    final CommonErrorReceiver receiver;
    /**
     * Fallback dialog host when ActivityStack has no top activity.
     */
    final Context context;

    RetryLoginCallback(CommonErrorReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onLoginFailed(int position) {
        Log.e("CommonErrorReceiver", "----->COOKIE_TIME_OUT onLoginFailed: "+position);
        CommonErrorReceiver.autoLoginInProgress = false;
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            receiver.showLoginFailedDialog(topActivity);
        } else {
            receiver.showLoginFailedDialog(context);
        }
    }

    @Override
    public void onLoginSuccess() {
        Log.i("CommonErrorReceiver", "----->COOKIE_TIME_OUT onLoginSuccess retryRequests");
        CommonErrorReceiver.autoLoginInProgress = false;
        // Asks VolleyHelper to resend its pending requests now that login succeeded; the failure
        // path does not touch them.
        VolleyHelper.getInstance().retryRequests();
    }
}
