package com.briroto.share.network.gsonbean.params;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to createPaymentInfo; data is kept as a raw JsonObject value instead of a typed field.
 */
public class CreatePaymentInfoResult {
    @SerializedName("pay_id")
    public int payId;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("charge_id")
    public String chargeId;

    public JsonObject data;

    public String status;

}
