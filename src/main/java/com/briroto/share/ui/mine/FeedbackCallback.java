package com.briroto.share.ui.mine;

import com.briroto.share.AppConfig;
import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

/**
 * On success thanks the user and closes the screen; otherwise shows why it failed.
 */
class FeedbackCallback implements ResponseCallback<CommonResult> {

    final CustomerServiceCenterActivity activity;

    FeedbackCallback(CustomerServiceCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        // The screen stays open with the text, so the user can try again.
        ToastUtils.showToast(activity.context, R.string.common_network_unavaliable);
    }

    @Override
    public void onSuccess(CommonResult result) {
        // The screen closes only on success. On failure the typed text stays for another try.
        if (result != null && AppConfig.isResultOk(result)) {
            ToastUtils.showToast(activity.context, R.string.feedback_success);
            activity.finish();
        } else {
            showFailure(result);
        }
    }

    /**
     * A reply without a body gets the generic server error; otherwise the code's own message.
     */
    private void showFailure(CommonResult result) {
        // A null reply has no error code to look up.
        if (result == null) {
            ToastUtils.showToast(activity.context, R.string.common_server_error);
        } else {
            ErrorMessages.getInstance().showError(result.error_code, activity.context);
        }
    }
}
