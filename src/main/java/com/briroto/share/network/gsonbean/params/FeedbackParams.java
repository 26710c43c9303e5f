/*
 * Sends feedback text with a user id and a phone number to the addfeedback method.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class FeedbackParams extends PostRequest {

    @Expose
    @SerializedName("user_id")
    public int userId;

    /**
     * The Java name content differs from its JSON key, fb_content.
     */
    @Expose
    @SerializedName("fb_content")
    public String content;

    @Expose
    @SerializedName("phone_num")
    public String phoneNum;

    public FeedbackParams(String tag) {
        super(tag, "addfeedback");
    }

}
