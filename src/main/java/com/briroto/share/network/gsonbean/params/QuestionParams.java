/*
 * Sends the same getQuestionAndReply body as QuestionAndReplyParams, but here the snake_case field
 * names act as the JSON keys.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

public class QuestionParams extends PostRequest {
    @Expose
    public int user_id;

    @Expose
    public int offset;

    @Expose
    public int limit;

    @Expose
    public int video_id;

    public QuestionParams(String tag) {
        super(tag, "getQuestionAndReply");
    }
}
