/*
 * Describes a payment for the createPaymentInfo method: the user, payment type, channel, amount
 * and currency, plus a discount code and a discount amount.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class CreatePaymentInfoParams extends PostRequest {
    @Expose
    @SerializedName("user_id")
    public int userId;

    @Expose
    @SerializedName("payment_type")
    public int paymentType;

    @Expose
    @SerializedName("pay_channel")
    public String payChannel;

    /**
     * Amounts are doubles, so Gson writes them as JSON numbers, for example 30.0 rather than a
     * string.
     */
    @Expose
    @SerializedName("pay_amount")
    public double payAmount;

    @Expose
    @SerializedName("pay_currency")
    public String payCurrency;

    @Expose
    @SerializedName("discount_code")
    public String discountCode;

    @Expose
    @SerializedName("discount_amount")
    public double discountAmount;

    /**
     * The argument, named url, takes the position where other classes pass the tag, and an extra
     * true flag is passed that most params classes here omit.
     */
    public CreatePaymentInfoParams(String url) {
        super(url, "createPaymentInfo", true);
    }
}
