/*
 * Handles the membership-state reply for MembershipStatusActivity. An "ok" status with data goes
 * to showState, and a reply without a body gives the generic server-error toast. Any other reply
 * shows the message for its error code, and a failed request shows the network-unavailable toast.
 */
package com.briroto.share.ui.mine;

import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.AssociatorStateResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

/**
 * Shows the membership state the server holds for the user.
 */
class AssociatorStateCallback implements ResponseCallback<AssociatorStateResult> {

    final MembershipStatusActivity activity;

    AssociatorStateCallback(MembershipStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, R.string.common_network_unavaliable);
    }

    @Override
    public void onSuccess(AssociatorStateResult result) {
        // Replies for a closing screen are ignored, so no view or toast work is done for it.
        if (activity.isFinishing()) {
            return;
        }
        // The status match ignores case, so "OK" also counts.
        if (result != null && "ok".equalsIgnoreCase(result.status) && result.data != null) {
            activity.showState(result.data);
        } else {
            showFailure(result);
        }
    }

    /**
     * A reply without a body gets the generic server error; otherwise the code's own message.
     */
    private void showFailure(AssociatorStateResult result) {
        if (result == null) {
            ToastUtils.showToast(activity.context, R.string.common_server_error);
        } else {
            ErrorMessages.getInstance().showError(result.error_code, activity.context);
        }
    }
}
