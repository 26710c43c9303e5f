/*
 * Receives the server reply to a status report from PaymentManager.reportPayStatus. On an "ok"
 * reply it finishes the manager's context if that is the payment details screen. On a request
 * error it appends a copy of the sent parameters to a "resend_list" kept in the "pay_status_sp"
 * preferences file, so failed reports stay on the device. A non-ok reply is only logged and is not
 * queued.
 */
package com.briroto.share.utils;

import com.briroto.share.model.UpdatePayStatusParams;
import com.briroto.share.network.gsonbean.params.UpdatePaymentStatusParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.ui.mine.PaymentDetailsActivity;

import java.util.ArrayList;
import java.util.List;

class UpdatePaymentStatusCallback implements ResponseCallback<CommonResult> {


    final PaymentManager paymentManager;
    final int payStatus;
    /**
     * The request as it was sent. The queued entry takes its ids from here, not from the manager,
     * whose fields a newer payment may already have replaced.
     */
    final UpdatePaymentStatusParams params;

    UpdatePaymentStatusCallback(PaymentManager paymentManager,int payStatus,UpdatePaymentStatusParams params){
        this.paymentManager = paymentManager;
        this.payStatus = payStatus;
        this.params = params;
    }


    @Override
    public void onError(int errorCode) {
        try {
            Logger.error(paymentManager.logTag, "----->reportPayStatus failed orderId:" + paymentManager.orderId + ", payStatus: " + payStatus);
            SerializableListStore sp = new SerializableListStore(paymentManager.context, "pay_status_sp");
            // loadList gives an empty list for a missing or unreadable entry, so the first failure
            // starts a new queue.
            List<UpdatePayStatusParams> resendList = sp.loadList("resend_list");
            if(resendList == null){
                resendList = new ArrayList<>();
            }

            // The queue holds UpdatePayStatusParams, so each field is copied across from the
            // request.
            UpdatePayStatusParams useParams = new UpdatePayStatusParams();
            useParams.chargeId = params.chargeId;
            useParams.orderId = params.orderId;
            useParams.payId = params.payId;
            useParams.payStatus = payStatus;
            useParams.userId = params.userId;

            // Each failure loads the whole list, appends one entry and writes the whole list back.
            resendList.add(useParams);
            Logger.error(paymentManager.logTag, "----->save to SP, resendList size: " + resendList.size());
            sp.saveList("resend_list", resendList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(CommonResult res) {
        if (res != null && "ok".equalsIgnoreCase(res.status)) {
            Logger.error(paymentManager.logTag, "----->reportPayStatus success orderId: " + paymentManager.orderId + ", payStatus: " + payStatus);
            // Only a PaymentDetailsActivity is finished; any other context is left open.
            if(paymentManager.context instanceof PaymentDetailsActivity){
                ((PaymentDetailsActivity) paymentManager.context).finish();
            }
        } else {
            Logger.error(paymentManager.logTag, "----->reportPayStatus failed");
        }
    }
}
