/*
 * Requests a teacher's series courses for a viewer, posting user_id and teacher_id under the fixed
 * getUserSerialVideos action.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 老师个人界面系列课程
 */
public class TeacherSerialVideoParams extends PostRequest {

    public TeacherSerialVideoParams(String tag) {
        super(tag, "getUserSerialVideos");
    }

    /**
     * 请求者Id
     */
    @Expose
    public int user_id;

    /**
     * 导师Id
     */
    @Expose
    public int teacher_id;
}
