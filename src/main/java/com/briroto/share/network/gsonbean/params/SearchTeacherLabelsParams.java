/*
 * Requests teacher search labels for a user, using limit and offset, under the fixed
 * getTeacherSearchLabels action; unset ints are sent as 0.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 搜索老师界面标签请求参数
 */
public class SearchTeacherLabelsParams extends PostRequest {

    @Expose
    public int user_id;

    @Expose
    public int limit;

    @Expose
    public int offset;

    public SearchTeacherLabelsParams(String tag) {
        super(tag, "getTeacherSearchLabels");
    }
}
