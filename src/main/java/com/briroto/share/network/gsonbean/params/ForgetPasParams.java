/*
 * Pairs a phone number with a new password, under phone_num and new_password and with no user id,
 * for a method the caller names.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class ForgetPasParams extends PostRequest
{
    @Expose
    @SerializedName("phone_num")
    public String mPhoneNumber;

    @Expose
    @SerializedName("new_password")
    public String mNewPassword;

    public ForgetPasParams (String tag,String action)
    {
        super(tag, action);
    }

}
