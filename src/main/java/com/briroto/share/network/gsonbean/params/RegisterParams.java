/*
 * Holds the sign-up fields that Gson writes under the snake_case keys given by @SerializedName.
 * The caller supplies both the request tag and the action name to PostRequest.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

/**
 * 注册传递参数
 */
public class RegisterParams extends PostRequest {

    @Expose
    @SerializedName("username")
    public String mUserName;

    @Expose
    @SerializedName("phone_num")
    public String mUserPhoneNumber;

    @Expose
    @SerializedName("password")
    public String mPassword;

    @Expose
    @SerializedName("recommend_num")
    public String mRecommendNumber;

    public RegisterParams(String tag, String action) {
        super(tag, action);
    }
}
