/*
 * Gson fills these fields from the registration response's status, error_code and user_id keys; a
 * missing numeric key leaves 0.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 注册返回参数
 */
public class RegisterResult {

    @Expose
    @SerializedName("status")
    public String mStatus;

    @Expose
    @SerializedName("error_code")
    public int mErrorCode;

    @Expose
    @SerializedName("user_id")
    public int mUserId;

}
