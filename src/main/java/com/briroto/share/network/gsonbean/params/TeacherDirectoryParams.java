/*
 * Requests a teacher's course directory for a viewing user; both ids are plain ints under the
 * fixed getVideoDirectoryByTeacher action.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 导师目录课界面请求参数
 */
public class TeacherDirectoryParams extends PostRequest {

    @Expose
    public int user_id;

    @Expose
    public int teacher_id;


    public TeacherDirectoryParams(String tag) {
        super(tag, "getVideoDirectoryByTeacher");
    }
}
