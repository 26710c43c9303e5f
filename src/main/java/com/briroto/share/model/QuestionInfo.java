package com.briroto.share.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped question on a video with its author details and a list of AnswerInfo replies.
 */
public class QuestionInfo {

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
    @SerializedName("img_logo_url")
    public String imgUrl;
    @SerializedName("video_id")
    public int videoId;
    @SerializedName("question_id")
    public int questionId;
    /**
     * Starts as an empty list, so it is not null when the JSON omits reply_question.
     */
    @SerializedName("reply_question")
    public List<AnswerInfo> replyQuestion = new ArrayList<>();

}
