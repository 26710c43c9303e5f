/*
 * Gson-mapped reply to a question, filled from the snake_case JSON keys named in each
 * SerializedName annotation; parent_id is read as a String here.
 */
package com.briroto.share.model;

import com.google.gson.annotations.SerializedName;

public class AnswerInfo {

    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("question_id")
    public int questionId;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("user_type")
    public int userType;
    @SerializedName("content")
    public String content;
    @SerializedName("createtime")
    public long createTime;
    @SerializedName("display_name")
    public String displayName;
}
