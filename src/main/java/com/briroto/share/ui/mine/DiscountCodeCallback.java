/*
 * Handles the discount-code check for PaymentDetailsActivity, which ends in one of four outcomes.
 * No reply body gives the server-error toast, and a non-"ok" status shows the message for its
 * error code. An "ok" reply with discounStatus 1 applies the discount, and any other "ok" reply
 * clears it with an invalid-code toast.
 */
package com.briroto.share.ui.mine;

import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.DiscountCodeResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

/**
 * Applies a discount code the server reports valid (discoun_status 1); any other answer leaves
 * the price without a discount.
 */
class DiscountCodeCallback implements ResponseCallback<DiscountCodeResult> {

    final PaymentDetailsActivity activity;

    DiscountCodeCallback(PaymentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, R.string.common_network_unavaliable);
    }

    @Override
    public void onSuccess(DiscountCodeResult result) {
        // Replies for a closing screen are dropped.
        if (activity.isFinishing()) {
            return;
        }
        if (result == null) {
            ToastUtils.showToast(activity.context, R.string.common_server_error);
        } else if (!"ok".equalsIgnoreCase(result.status)) {
            ErrorMessages.getInstance().showError(result.error_code, activity.context);
        } else if (result.data != null && result.data.discounStatus == 1) {
            activity.applyDiscount(result.data);
        } else {
            // Reached, for example, by "ok" with null data or with discounStatus 0.
            activity.clearDiscount();
            ToastUtils.showToast(activity.context, R.string.payment_discount_code_invalid);
        }
    }
}
