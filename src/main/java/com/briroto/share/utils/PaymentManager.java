/*
 * Runs one payment at a time through a shared instance. First createPayment posts the order to the
 * server. CreatePaymentCallback then stores the returned ids here and calls startPingppPayment,
 * which launches the payment screen for a result. That result must reach onPayResult, which
 * reports success or failure through reportPayStatus and shows feedback. Each new payment
 * overwrites context, logTag and the ids, so one payment's steps must finish before the next one
 * starts.
 */
package com.briroto.share.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.pingplusplus.android.PingppLog;
import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.network.gsonbean.params.CreatePaymentInfoParams;
import com.briroto.share.network.gsonbean.params.CreatePaymentInfoResult;
import com.briroto.share.network.gsonbean.params.UpdatePaymentStatusParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.mine.PaymentDetailsActivity;

public class PaymentManager {

    private static PaymentManager instance = null;

    /**
     * Set by createPayment and reused by reportPayStatus and its callback, both for logging and as
     * a request parameter.
     */
    String logTag;

    /**
     * Context from the latest createPayment or startPingppPayment call. It is used for toasts and
     * the alert, and it is finished after a successful report when it is the details screen.
     */
    Context context;
    String chargeId;
    String orderId;
    int payId;

    private PaymentManager() {
        // Turns on Ping++ SDK debug logging when the shared instance is first created.
        PingppLog.DEBUG = true;
    }

    public static PaymentManager getInstance() {
        if (instance == null) {
            instance = new PaymentManager();
        }
        return instance;
    }

    /**
     * Sends the stored charge, order and pay ids with the given status and the current user id.
     * UpdatePaymentStatusCallback handles the reply and keeps a failed report on the device.
     */
    public void reportPayStatus(final int payStatus) {
        UpdatePaymentStatusParams rp = new UpdatePaymentStatusParams(logTag);
        rp.chargeId = chargeId;
        rp.orderId = orderId;
        rp.payId = payId;
        rp.payStatus = payStatus;
        rp.userId = App.getInstance().getSession().getUserId();

        new NetworkRequester<CommonResult>().fetchPost(rp, CommonResult.class, new UpdatePaymentStatusCallback(this,payStatus,rp));
    }

    public void onPayResult(int requestCode,int resultCode, Intent data) {
        // 16 is the request code startPingppPayment launches with; any other request or a non-OK
        // result is ignored.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            String result = data.getExtras().getString("pay_result");
            /****** 处理返回值
             * "success" - 支付成功
             * "fail"    - 支付失败
             * "cancel"  - 取消支付
             *******/
            String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
            String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
            // Success reports status 1 and failure reports status 0. A cancel only shows a toast
            // and reports nothing to the server.
            if (result.equalsIgnoreCase("success")) {
                reportPayStatus(1);
                ToastUtils.showToast(context,context.getString(R.string.pay_success));
            } else if (result.equalsIgnoreCase("fail")) {
                showAlert(result, context.getString(R.string.pay_fail), "");
                reportPayStatus(0);
            } else if (result.equalsIgnoreCase("cancel")) {
                ToastUtils.showToast(context,context.getResources().getString(R.string.pay_cancel));
            }
        }
    }

    public void startPingppPayment(Context activity, String data) {
        this.context = activity;
        // 开始 Ping++ 支付流程
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        // The target is the WXPayEntryActivity class in the app package's wxapi subpackage. The
        // charge JSON goes under the Ping++ charge extra key.
        String ComponentName = packageName + ".wxapi.WXPayEntryActivity";
        intent.setComponent(new ComponentName(packageName, ComponentName));
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", data);
        // The screen is launched only from a PaymentDetailsActivity; from any other context
        // nothing starts and no result comes back.
        if(context instanceof PaymentDetailsActivity){
            ((PaymentDetailsActivity) this.context).startActivityForResult(intent,16);
        }
    }


    /**
     * Stores context and logTag for the later steps, then posts the order with the currency fixed
     * to "cny" and the user id taken from the current session.
     */
    public void createPayment(final Context context,String logTag,int paymentType,String payChannel,double payAmount,double discountAmount,String disCode) {

        this.context = context;
        this.logTag = logTag;

        CreatePaymentInfoParams cp = new CreatePaymentInfoParams(logTag);
        cp.discountAmount = discountAmount;
        cp.discountCode = disCode;
        cp.payAmount = payAmount;

        cp.payChannel = payChannel;
        cp.payCurrency = "cny";
        cp.paymentType = paymentType;
        cp.userId = App.getInstance().getSession().getUserId();

        new NetworkRequester<CreatePaymentInfoResult>().fetchPost(cp, CreatePaymentInfoResult.class, new CreatePaymentCallback(PaymentManager.this,context));
    }


    /**
     * Joins result, errorMsg and debugMsg on separate lines, skipping any that are null or empty.
     * For example, ("fail", "Payment failed", "") gives "fail\nPayment failed". The dialog is
     * built on the stored context.
     */
    public void showAlert(String result, String errorMsg, String debugMsg) {
        String msg = result;
        if ((null != errorMsg) && (0 != errorMsg.length())) {
            msg += "\n" + errorMsg;
        }
        if ((null != debugMsg) && (0 != debugMsg.length())) {
            msg += "\n" + debugMsg;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
