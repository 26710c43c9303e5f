/*
 * Serves as both the register reply handler and the login callback for the login that follows. A
 * reply with status "ok" starts a login with the fragment's user name and password. A server error
 * or network failure shows the message for its code, and a null reply is shown as code 999. Both
 * login outcomes finish the current activity, so pressing back does not return to registration.
 */
package com.briroto.share.ui.login.Fragment;

import android.content.Intent;

import com.briroto.share.callback.LoginViewCallback;
import com.briroto.share.network.gsonbean.params.RegisterResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.ui.login.LoginActivity;
import com.briroto.share.ui.login.RegistrationProblemActivity;
import com.briroto.share.utils.Logger;

/**
 * Handles the register reply: on success the new account is logged in (the password is already
 * encoded) and the registration questionnaire opens; a failed login after a good registration
 * leads to the login screen.
 */
class RegisterConfirmCallback implements ResponseCallback<RegisterResult>, LoginViewCallback {
    private static final String TAG = "RegisterConfirmCallback";
    final RegisterConfirmFragment mFragment;

    RegisterConfirmCallback(RegisterConfirmFragment target) {
        mFragment = target;
    }

    @Override
    public void onSuccess(RegisterResult result) {
        // Loading is hidden before the automatic login starts, so no spinner shows while that
        // login runs.
        mFragment.hideLoading();
        // A null result counts as a failure, and the status is compared without regard to case.
        if (result != null && "ok".equalsIgnoreCase(result.mStatus)) {
            Logger.info(TAG, "----->registered user " + result.mUserId);
            // Passes this same object as the login callback, so the login result arrives in
            // onLoginSuccess or onLoginFailed below.
            FormValidator.getInstance().login(TAG, mFragment.mUserName, mFragment.mPassword, this);
        } else {
            ErrorMessages.getInstance().showError(result == null ? 999 : result.mErrorCode, mFragment.mActivity);
        }
    }

    @Override
    public void onError(int errorCode) {
        mFragment.hideLoading();
        ErrorMessages.getInstance().showError(errorCode, mFragment.mActivity);
    }

    @Override
    public void onLoginSuccess() {
        mFragment.mActivity.startActivity(new Intent(mFragment.mActivity, RegistrationProblemActivity.class));
        mFragment.mActivity.finish();
    }

    @Override
    public void onLoginFailed(int errorCode) {
        Logger.error(TAG, "----->login after register failed: " + errorCode);
        ErrorMessages.getInstance().showError(errorCode, mFragment.mActivity);
        mFragment.mActivity.startActivity(new Intent(mFragment.mActivity, LoginActivity.class));
        mFragment.mActivity.finish();
    }
}
