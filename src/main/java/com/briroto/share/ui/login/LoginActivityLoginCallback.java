/*
 * Carries the result of FormValidator's login back to LoginActivity and hides its loading view
 * whichever way the login ends.
 */
package com.briroto.share.ui.login;

import com.briroto.share.callback.LoginViewCallback;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

/**
 * Success opens the main screen with the stack cleared; failure shows the server's reason.
 */
class LoginActivityLoginCallback implements LoginViewCallback {
    final LoginActivity activity;

    LoginActivityLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        Logger.info(LoginActivity.TAG, "----->login ok");
        activity.hideLoading();
        // The login screen is finished as well, so pressing back from the main screen does not
        // come back here.
        ActivitySkipUtils.getInstance().openMainClearTop(activity);
        activity.finish();
    }

    @Override
    public void onLoginFailed(int errorCode) {
        Logger.error(LoginActivity.TAG, "----->login failed: " + errorCode);
        activity.hideLoading();
        ErrorMessages.getInstance().showError(errorCode, activity);
    }
}
