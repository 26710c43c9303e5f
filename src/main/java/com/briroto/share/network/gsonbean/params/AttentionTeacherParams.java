/*
 * Builds the body for the attentionTeacher call: the user and teacher ids are serialized as
 * user_id and teacher_id, and the tag goes to PostRequest.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class AttentionTeacherParams extends PostRequest {

    @Expose
    @SerializedName("user_id")
    public int userId;

    @Expose
    @SerializedName("teacher_id")
    public int teacherId;

    public AttentionTeacherParams(String tag) {
        super(tag, "attentionTeacher");
    }
}
