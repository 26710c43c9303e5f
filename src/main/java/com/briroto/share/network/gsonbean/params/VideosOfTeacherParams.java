/*
 * Requests a teacher's videos for a viewing user in chunks set by limit and offset, under the
 * fixed getVideosByTeacherId action.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 老师视频列表传递参数
 */
public class VideosOfTeacherParams extends PostRequest {

    @Expose
    public int user_id;

    @Expose
    public int teacher_id;

    @Expose
    public int limit;

    @Expose
    public int offset;

    public VideosOfTeacherParams(String tag) {
        super(tag, "getVideosByTeacherId");
    }
}
