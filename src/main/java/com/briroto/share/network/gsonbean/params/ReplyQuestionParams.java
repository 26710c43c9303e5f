/*
 * Carries a reply to a question: the user and question ids plus the reply text, sent under the
 * fixed addReplyToQuestion action.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 回复问题传递参数
 */
public class ReplyQuestionParams extends PostRequest {

    @Expose
    public int user_id;

    @Expose
    public int question_id;

    @Expose
    public String content;

    public ReplyQuestionParams(String tag) {
        super(tag, "addReplyToQuestion");
    }
}
