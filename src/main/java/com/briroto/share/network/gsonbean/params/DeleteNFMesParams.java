/*
 * Identifies one message by message_id for a given user_id; the method name comes from the caller.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class DeleteNFMesParams extends PostRequest
{
    @Expose
    @SerializedName("user_id")
    public int mUserId;

    @Expose
    @SerializedName("message_id")
    public int mMessageId;

    public DeleteNFMesParams (String tag,String action)
    {
        super(tag, action);
    }
}
