/*
 * Sends a read flag for one message as user_id, message_id and isread, with the method named by
 * the caller.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class IsReadNFMesParams extends PostRequest
{
    @Expose
    @SerializedName("user_id")
    public int mUserId;

    @Expose
    @SerializedName("message_id")
    public int mMessageId;

    /**
     * The flag is an int, not a boolean, so Gson writes it as a number.
     */
    @Expose
    @SerializedName("isread")
    public int mIsRead;


    public IsReadNFMesParams (String tag,String action)
    {
        super(tag, action);
    }
}
