/*
 * Builds the login body for userLogin with a phone number, password and username; by Gson default,
 * any of the three left null is omitted from the JSON.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class LoginParams extends PostRequest {

    public LoginParams(String tag) {
        super(tag,"userLogin");
    }

    @Expose
    @SerializedName("phone_num")
    public String phoneNumber;

    @Expose
    @SerializedName("password")
    public String password;

    @Expose
    @SerializedName("username")
    public String userName;

}
