/*
 * Receives the server reply to the payment-creation request posted by
 * PaymentManager.createPayment. On an "ok" status it copies the charge, order and pay ids onto the
 * manager, turns the reply's data back into JSON and starts the payment screen with it. A request
 * error shows a payment-failed toast.
 */
package com.briroto.share.utils;

import android.content.Context;

import com.briroto.share.R;
import com.briroto.share.network.gsonbean.params.CreatePaymentInfoResult;
import com.briroto.share.network.request.ResponseCallback;

class CreatePaymentCallback implements ResponseCallback<CreatePaymentInfoResult> {

    final PaymentManager paymentManager;
    final Context context;


    CreatePaymentCallback(PaymentManager paymentManager,Context context) {
        this.paymentManager = paymentManager;
        this.context = context;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(context, context.getResources().getString(R.string.other_pay_failed));
    }

    @Override
    public void onSuccess(CreatePaymentInfoResult result) {
        // A null or non-ok reply is dropped with no toast and no change to the manager.
        if (result != null && result.status != null && result.status.equalsIgnoreCase("ok")) {

            // These ids must be stored before the payment starts, because reportPayStatus later
            // sends them with the result.
            paymentManager.chargeId = result.chargeId;
            paymentManager.orderId = result.orderId;
            paymentManager.payId = result.payId;

            // Gson re-serialises the data object into the JSON string that startPingppPayment
            // passes as the charge extra.
            String data = new com.google.gson.Gson().toJson(result.data);

            paymentManager.startPingppPayment(context,data);
        }
    }
}
