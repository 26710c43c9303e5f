/*
 * Completes a background profile update sent by EditProfileUpdater.submitQuietly. No loading
 * indicator is touched, an "ok" result goes to the updater's listener, and any failure only shows
 * an error message.
 */
package com.briroto.share.ui.settings.editProfile;

import com.briroto.share.AppConfig;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.network.gsonbean.result.CommonResult;

class EditProfileQuietCallback implements ResponseCallback<CommonResult> {

    final EditProfileUpdater updater;
    final BaseActivity activity;

    EditProfileQuietCallback(EditProfileUpdater updater, BaseActivity activity) {
        this.updater = updater;
        this.activity = activity;
    }

    @Override
    public void onError(int errorId) {
        ErrorMessages.getInstance().showError(errorId, activity);
    }

    @Override
    public void onSuccess(CommonResult response) {
        if (AppConfig.isResultOk(response)) {
            // setListener must have been called before the request; otherwise a successful reply
            // throws NullPointerException here.
            if (updater.listener == null) {
                throw new NullPointerException("mResponse==null");
            }
            updater.listener.onResult(response);
        } else {
            ErrorMessages.getInstance().showError(response.error_code, activity);
        }
    }
}
