/*
 * Matches the teacher keyword request but for videos: user_id, return_type, limit and offset go
 * under the fixed getSearchKeys action.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 搜索界面关键字搜索请求参数
 */
public class SearchVideoKeysParams extends PostRequest {

    @Expose
    public int user_id;

    @Expose
    public int return_type;

    @Expose
    public int limit;

    @Expose
    public int offset;

    public SearchVideoKeysParams(String tag) {
        super(tag, "getSearchKeys");
    }
}
