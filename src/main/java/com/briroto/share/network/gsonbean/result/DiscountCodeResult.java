package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.ResultInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to getDiscountCodeStatus: the code's state and amount.
 */
public class DiscountCodeResult {
    @SerializedName("status")
    public String status;
    /**
     * error_code stays 0 when the reply does not send one.
     */
    @SerializedName("error_code")
    public int error_code;
    @SerializedName("data")
    public ResultInfo data;
}
