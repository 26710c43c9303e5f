/*
 * Gson maps the reply's status, error code and data array onto these fields, each array element
 * becoming one MemberPriceInfo price option.
 */
package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.MemberPriceInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getVipPrice: the membership price options.
 */
public class MemberPriceResult {
    @SerializedName("status")
    public String status;
    @SerializedName("error_code")
    public int error_code;
    @SerializedName("data")
    public List<MemberPriceInfo> data;
}
