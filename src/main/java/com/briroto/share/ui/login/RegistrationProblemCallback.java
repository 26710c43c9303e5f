/*
 * Handles the server's reply to the registration questionnaire. A reply that is not OK, or a
 * failed request, shows the matching error message. Either way the loading indicator is hidden and
 * the main screen takes this screen's place, so the user is never left on the questionnaire.
 */
package com.briroto.share.ui.login;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

/**
 * The questionnaire is optional: the main screen opens whatever the reply, after a toast on
 * failure.
 */
class RegistrationProblemCallback implements ResponseCallback<CommonResult> {
    final RegistrationProblemActivity activity;

    RegistrationProblemCallback(RegistrationProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResult result) {
        if (!AppConfig.isResultOk(result)) {
            ErrorMessages.getInstance().showError(result.error_code, activity);
        }
        openMain();
    }

    @Override
    public void onError(int errorCode) {
        ErrorMessages.getInstance().showError(errorCode, activity);
        openMain();
    }

    /**
     * Finishing after the main screen is opened takes the questionnaire off the back stack, so
     * back does not return to it.
     */
    private void openMain() {
        Logger.info(RegistrationProblemActivity.TAG, "----->open main");
        activity.hideLoading();
        ActivitySkipUtils.getInstance().openMainClearTop(activity);
        activity.finish();
    }
}
