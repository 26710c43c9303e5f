/*
 * Reports a payment's status, carrying the user, payment, charge and order ids plus pay_status
 * under snake_case keys.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

/**
 * 更新支付状态请求参数
 */
public class UpdatePaymentStatusParams extends PostRequest {

    /**
     * Uses PostRequest's three-argument constructor: the argument here is named urlPrefix rather
     * than tag, and the meaning of the true flag lives in PostRequest.
     */
    public UpdatePaymentStatusParams(String urlPrefix) {
        super(urlPrefix, "updatePaymentStatus", true);
    }

    /**
     * 用户id
     */
    @Expose
    @SerializedName("user_id")
    public int userId;

    /**
     * 支付id
     */
    @Expose
    @SerializedName("pay_id")
    public int payId;

    /**
     * Charge对象id
     */
    @Expose
    @SerializedName("charge_id")
    public String chargeId;

    /**
     * 订单id
     */
    @Expose
    @SerializedName("order_id")
    public String orderId;


    /**
     * 支付状态
     */
    @Expose
    @SerializedName("pay_status")
    public int payStatus;
}
