/*
 * Sends just the user id under user_id; both the tag and the method name are given by the caller.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class LogoutParams extends PostRequest
{
    @Expose
    @SerializedName("user_id")
    public int mUserId;

    public LogoutParams (String tag ,String action)
    {
        super(tag, action);
    }
}
