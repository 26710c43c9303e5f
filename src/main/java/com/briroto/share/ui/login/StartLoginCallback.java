package com.briroto.share.ui.login;

import com.briroto.share.callback.LoginViewCallback;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

/**
 * Auto-login from the start screen: success opens the main screen, failure leaves the user on the
 * start screen with the reason.
 */
class StartLoginCallback implements LoginViewCallback {
    final StartActivity activity;

    StartLoginCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        Logger.info(StartActivity.TAG, "----->autoLogin ok");
        // The user may have left through a button while the login ran, and opening the main screen
        // again would start it twice.
        if (activity.isFinishing()) {
            return;
        }
        ActivitySkipUtils.getInstance().openMainClearTop(activity);
        activity.finish();
    }

    @Override
    public void onLoginFailed(int errorCode) {
        Logger.error(StartActivity.TAG, "----->autoLogin failed: " + errorCode);
        // No toast on a screen that is closing.
        if (!activity.isFinishing()) {
            ErrorMessages.getInstance().showError(errorCode, activity);
        }
    }
}
