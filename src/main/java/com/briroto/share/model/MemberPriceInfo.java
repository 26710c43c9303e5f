/*
 * Gson-mapped membership price option: id, charge type and amount, description, valid months, and
 * an isvalid flag read as an int rather than a boolean.
 */
package com.briroto.share.model;

import com.google.gson.annotations.SerializedName;

public class MemberPriceInfo {
    @SerializedName("price_id")
    public int priceId;
    @SerializedName("charge_type")
    public int chargeType;
    @SerializedName("charge_amount")
    public double chargeAmount;
    @SerializedName("charge_description")
    public String chargeDesription;
    @SerializedName("valid_month")
    public int validMonth;
    @SerializedName("isvalid")
    public int isValid;
}
