/*
 * Paged request carrying a user id with limit and offset; the caller chooses the method name.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class ChooseSchoolParams extends PostRequest
{
    @Expose
    @SerializedName("user_id")
    public int mUserId;

    /**
     * Unassigned int fields stay 0, so limit and offset go out as 0 unless set.
     */
    @Expose
    @SerializedName("limit")
    public int mLimit;

    @Expose
    @SerializedName("offset")
    public int mOffset;

    public ChooseSchoolParams (String tag,String action)
    {
        super(tag, action);
    }
}
