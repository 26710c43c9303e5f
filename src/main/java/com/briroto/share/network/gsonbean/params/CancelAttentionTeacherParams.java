/*
 * Has the same two ids and JSON keys as AttentionTeacherParams, but names the unAttentionTeacher
 * method instead of attentionTeacher.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class CancelAttentionTeacherParams extends PostRequest {

    @Expose
    @SerializedName("user_id")
    public int userId;

    @Expose
    @SerializedName("teacher_id")
    public int teacherId;

    public CancelAttentionTeacherParams(String tag) {
        super(tag, "unAttentionTeacher");
    }
}
