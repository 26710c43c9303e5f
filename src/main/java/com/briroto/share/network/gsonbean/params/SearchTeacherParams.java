/*
 * Sends a teacher keyword search with user id, limit and offset under getTeachersByKeyWord; a
 * keyword left null is dropped under Gson's default settings.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 搜索老师请求参数
 */
public class SearchTeacherParams extends PostRequest {

    @Expose
    public int user_id;

    @Expose
    public String keyword;

    @Expose
    public int limit;

    @Expose
    public int offset;

    public SearchTeacherParams(String tag) {
        super(tag, "getTeachersByKeyWord");
    }
}
