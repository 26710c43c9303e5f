/*
 * Fetches one teacher's info for a given viewer, sending teacher_id and user_id under the fixed
 * getTeacherInfo action.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 导师信息界面请求参数
 */
public class TeacherInfoParams extends PostRequest {
    @Expose
    public int teacher_id;

    @Expose
    public int user_id;

    public TeacherInfoParams(String tag) {
        super(tag, "getTeacherInfo");
    }
}
