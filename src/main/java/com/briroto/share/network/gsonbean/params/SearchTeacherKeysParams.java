/*
 * Requests teacher search keywords for a user, with return_type, limit and offset sent as JSON
 * ints under the fixed getTeacherSearchKeys action.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 导师列表关键字搜索请求参数
 */
public class SearchTeacherKeysParams extends PostRequest {

    @Expose
    public int user_id;

    @Expose
    public int return_type;

    @Expose
    public int limit;

    @Expose
    public int offset;


    public SearchTeacherKeysParams(String tag) {
        super(tag, "getTeacherSearchKeys");
    }
}
