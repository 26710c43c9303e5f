/*
 * Collects profile edits for the account and for a child record: display name, region and logo URL
 * for the user, plus name, region, grade, school, id and rid for the child.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class EditProfileParams extends PostRequest
{
    @Expose
    @SerializedName("user_id")
    public int mUserId;

    /**
     * Sent as an int under isEditChild; Gson writes whatever value is set, 0 by default, with no
     * range check here.
     */
    @Expose
    @SerializedName("isEditChild")
    public int mIsEditChild;

    @Expose
    @SerializedName("display_name")
    public String mDisplayName;

    /**
     * Under Gson's default settings, any of these String fields left null is omitted from the JSON
     * entirely.
     */
    @Expose
    @SerializedName("province_name")
    public String mProvince;

    @Expose
    @SerializedName("city_name")
    public String mCity;

    @Expose
    @SerializedName("district_name")
    public String mDistrict;

    @Expose
    @SerializedName("children_name")
    public String mChildrenName;

    @Expose
    @SerializedName("children_province")
    public String mChildrenProvince;

    @Expose
    @SerializedName("children_city")
    public String mChildrenCity;

    @Expose
    @SerializedName("children_district")
    public String mChildrenDistrict;

    @Expose
    @SerializedName("children_grade")
    public String mChildrenGrade;

    /**
     * The child id and rid stay 0 when unassigned, because they are primitive ints.
     */
    @Expose
    @SerializedName("children_id")
    public int mChildrenId;

    @Expose
    @SerializedName("rid")
    public int mRid;

    @Expose
    @SerializedName("children_school")
    public String mChildrenSchool;

    @Expose
    @SerializedName("img_logo_url")
    public String mUserLogo;

    public EditProfileParams (String tag,String action)
    {
        super(tag, action);
    }
}
