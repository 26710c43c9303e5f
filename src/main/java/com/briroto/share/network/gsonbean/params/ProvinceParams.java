/*
 * Carries a user id and an rid under the keys user_id and rid; the caller supplies the method
 * name, so the class fixes only the body's shape.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class ProvinceParams extends PostRequest
{
    @Expose
    @SerializedName("user_id")
    public int mUserId;

    @Expose
    @SerializedName("rid")
    public int mRid;

    public ProvinceParams (String tag,String action)
    {
        super(tag, action);
    }
}
