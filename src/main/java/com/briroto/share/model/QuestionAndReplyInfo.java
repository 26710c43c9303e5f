package com.briroto.share.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped question on a video, carrying its author details and a list of replyInfo replies,
 * plus a local expand-or-fold state.
 */
public class QuestionAndReplyInfo {

    @SerializedName("video_id")
    public int videoId;
    @SerializedName("question_id")
    public int questionId;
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
    @SerializedName("img_logo_url")
    public String imageUrl;
    /**
     * No initializer, so this stays null when the JSON has no reply_question key.
     */
    @SerializedName("reply_question")
    public List<replyInfo> replyQuestion;
    public static int EXPAND = 0x00000001;
    public static int FOLD = 0x00000002;
    /**
     * Has no SerializedName; Gson builds this class through its no-argument constructor, so the
     * field starts as FOLD after parsing unless the JSON has an isExpand key.
     */
    public int isExpand = FOLD;
}
