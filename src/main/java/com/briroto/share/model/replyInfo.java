/*
 * Gson-mapped reply entry used in QuestionAndReplyInfo's reply_question list; here parent_id is
 * read as an int.
 */
package com.briroto.share.model;

import com.google.gson.annotations.SerializedName;

public class replyInfo {
    @SerializedName("question_id")
    public int questionId;
    @SerializedName("parent_id")
    public int parentId;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("user_type")
    public int userType;
    @SerializedName("content")
    public String content;
    @SerializedName("createtime")
    public long createtime;
    @SerializedName("display_name")
    public String displayName;
}
