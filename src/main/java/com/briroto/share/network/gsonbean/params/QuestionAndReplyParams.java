/*
 * Pages getQuestionAndReply results for one video and user; QuestionParams targets the same method
 * with the same four JSON keys, spelled as field names.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class QuestionAndReplyParams extends PostRequest {

    @Expose
    @SerializedName("user_id")
    public int userId;

    @Expose
    @SerializedName("video_id")
    public int videoId;

    @Expose
    public int offset;

    @Expose
    public int limit;

    public QuestionAndReplyParams(String tag) {
        super(tag, "getQuestionAndReply");
    }
}
