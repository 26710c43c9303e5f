package com.briroto.share.network.gsonbean.params;

import com.google.a.z;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to createPaymentInfo; data is kept as a raw z value instead of a typed field.
 */
public class CreatePaymentInfoResult {
    @SerializedName("pay_id")
    public int payId;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("charge_id")
    public String chargeId;

    public z data;

    public String status;

}
