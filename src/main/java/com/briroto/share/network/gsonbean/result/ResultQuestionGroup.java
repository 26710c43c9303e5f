package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.QuestionInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of questions on a video, each with its replies.
 */
public class ResultQuestionGroup {

    @SerializedName("status")
    public String status;

    /**
     * Each item is a QuestionInfo, unlike the QuestionAndReplyInfo of QuestionAndReplyResult.
     */
    @SerializedName("data")
    public List<QuestionInfo> data;
}
