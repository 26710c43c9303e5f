/*
 * Sends a user id with a child's subjects, grade, school and district to a method that the caller
 * names.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class RPParams extends PostRequest
{
    @Expose
    @SerializedName("user_id")
    public int mUserId;

    /**
     * Starts as an empty list, so callers can add subjects without a null check, and an untouched
     * list is serialized as [] rather than left out.
     */
    @Expose
    @SerializedName("children_subject")
    public List<String> mChildrenSubjects = new ArrayList<>();

    @Expose
    @SerializedName("children_grade")
    public String mChildrenGrade;

    @Expose
    @SerializedName("children_school")
    public String mChildrenSchool;

    @Expose
    @SerializedName("children_district")
    public String mChildrenDistrict;

    public RPParams (String tag,String action)
    {
        super(tag, action);
    }
}
