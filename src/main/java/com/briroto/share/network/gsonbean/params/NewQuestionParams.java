/*
 * Posts question text for a video to addQuestionById, the same method AskQuestionParams uses, but
 * keys the JSON by snake_case field names.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

public class NewQuestionParams extends PostRequest {

    @Expose
    public int video_id;

    @Expose
    public int user_id;

    @Expose
    public String content;

    public NewQuestionParams(String tag) {
        super(tag, "addQuestionById");
    }

}
