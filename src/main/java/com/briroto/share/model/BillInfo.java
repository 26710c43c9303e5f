/*
 * Gson-mapped record of one payment order: order and pay ids, discount code, channel, payment type
 * and status codes, and a timestamp.
 */
package com.briroto.share.model;

import com.google.gson.annotations.SerializedName;

public class BillInfo {

    @SerializedName("order_id")
    public String orderId;
    @SerializedName("pay_id")
    public int payId;
    @SerializedName("discount_code")
    public String discountCode;
    @SerializedName("channel")
    public String channel;
    @SerializedName("payment_type")
    public int paymentType;
    @SerializedName("payment_status")
    public int paymentStatus;
    /**
     * Both amounts are doubles, so they carry binary floating-point rounding.
     */
    @SerializedName("payment_amount")
    public double paymentAmount;
    @SerializedName("discount_amount")
    public double discountAmount;
    @SerializedName("payment_timestamp")
    public long paymentTimestamp;
}
