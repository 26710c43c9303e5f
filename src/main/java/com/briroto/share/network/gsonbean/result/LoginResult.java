package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.UserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a login. data carries the account: id, names, phone, avatar, the member state
 * (user_type 2 = paid, with pay_begin_time and pay_end_time) and the children (childrenInfo).
 */
public class LoginResult {

    @SerializedName("status")
    public String status;

    @SerializedName("error_code")
    public int errorCode;

    /**
     * UserManager.setLoginResult stores this as the session user. Missing data leaves the user
     * logged out.
     */
    @SerializedName("data")
    public UserInfo data;
}
