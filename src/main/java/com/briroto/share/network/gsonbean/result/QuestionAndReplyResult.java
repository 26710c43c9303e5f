package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.QuestionAndReplyInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of questions on a video, each with its replies.
 */
public class QuestionAndReplyResult {

    /**
     * There is no error_code here; only the status string reports failure.
     */
    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public List<QuestionAndReplyInfo> data;
}
