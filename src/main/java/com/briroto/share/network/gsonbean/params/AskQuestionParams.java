package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

/**
 * Body for posting a question on a video, sent under the "addQuestionById" method name.
 */
public class AskQuestionParams extends PostRequest {

    @Expose
    @SerializedName("video_id")
    public int videoId;

    @Expose
    @SerializedName("user_id")
    public int userId;

    @Expose
    @SerializedName("content")
    public String content;

    /**
     * The method name is fixed here; callers supply only the request tag.
     */
    public AskQuestionParams(String tag) {
        super(tag, "addQuestionById");
    }
}
