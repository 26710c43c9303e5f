/*
 * Completes a visible profile update started by EditProfileUpdater.submit. On an ok result it
 * finishes the activity and then notifies the updater's listener. Otherwise it hides the loading
 * indicator and shows the error code.
 */
package com.briroto.share.ui.settings.editProfile;

import com.briroto.share.AppConfig;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.network.gsonbean.result.CommonResult;

class EditProfileSubmitCallback implements ResponseCallback<CommonResult> {


    final EditProfileUpdater updater;
    final BaseActivity activity;

    EditProfileSubmitCallback(EditProfileUpdater updater, BaseActivity activity) {
        this.updater = updater;
        this.activity = activity;

    }

    @Override
    public void onError(int errorId) {
        activity.hideLoading();
        ErrorMessages.getInstance().showError(errorId, activity);
    }

    @Override
    public void onSuccess(CommonResult response) {
        if (AppConfig.isResultOk(response)) {
            // On success hideLoading is not called; finishing the activity ends the screen
            // instead. The listener still runs after finish, and throws if none was set.
            activity.finish();
            if (updater.listener == null) {
                throw new NullPointerException("mResponse==null");
            }
            updater.listener.onResult(response);
        } else {
            activity.hideLoading();
            ErrorMessages.getInstance().showError(response.error_code, activity);
        }
    }
}
