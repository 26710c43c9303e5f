/*
 * Filters a school lookup for a user by rid, district name and school stage, with limit and offset
 * for paging; the method name is supplied by the caller.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class GetSchoolName extends PostRequest
{
    @Expose
    @SerializedName("user_id")
    public int mUserId;

    @Expose
    @SerializedName("rid")
    public int mRid;

    @Expose
    @SerializedName("district_name")
    public String mDistrictName;

    /**
     * The Java name mGradeType is sent under the key school_stage.
     */
    @Expose
    @SerializedName("school_stage")
    public int mGradeType;

    @Expose
    @SerializedName("limit")
    public int mLimit;

    @Expose
    @SerializedName("offset")
    public int mOffset;

    public GetSchoolName (String tag,String action)
    {
        super(tag, action);
    }
}
