/*
 * Passes the membership prices to PaymentDetailsActivity.showPrices when the reply status is "ok"
 * in any case and the reply carries data. A missing reply shows the server-error toast, any other
 * reply shows the message for its error code, and a failed request shows the network-unavailable
 * toast.
 */
package com.briroto.share.ui.mine;

import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.MemberPriceResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

/**
 * Shows the membership plans the server offers.
 */
class MemberPriceCallback implements ResponseCallback<MemberPriceResult> {

    final PaymentDetailsActivity activity;

    MemberPriceCallback(PaymentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, R.string.common_network_unavaliable);
    }

    @Override
    public void onSuccess(MemberPriceResult result) {
        // A reply that arrives while the screen is closing is ignored.
        if (activity.isFinishing()) {
            return;
        }
        if (result == null) {
            ToastUtils.showToast(activity.context, R.string.common_server_error);
        } else if ("ok".equalsIgnoreCase(result.status) && result.data != null) {
            activity.showPrices(result.data);
        } else {
            ErrorMessages.getInstance().showError(result.error_code, activity.context);
        }
    }
}
