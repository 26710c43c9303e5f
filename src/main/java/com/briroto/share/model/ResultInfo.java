/*
 * Gson-mapped discount code result: amount, a status code read from the key discoun_status as
 * spelled, the code itself and an expiry time.
 */
package com.briroto.share.model;

import com.google.gson.annotations.SerializedName;

public class ResultInfo {
    @SerializedName("discount_amount")
    public double discountAmount;
    @SerializedName("discoun_status")
    public int discounStatus;
    @SerializedName("discount_code")
    public String discountCode;
    @SerializedName("expiry_time")
    public long expiryTime;
}
