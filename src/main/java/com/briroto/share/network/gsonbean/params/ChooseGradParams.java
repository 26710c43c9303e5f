/*
 * Carries only the user id, sent as user_id; the caller passes both the tag and the method name to
 * PostRequest.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class ChooseGradParams extends PostRequest
{
    @Expose
    @SerializedName("user_id")
    public int mUserId;

    public ChooseGradParams (String tag,String action)
    {
        super(tag, action);
    }
}
