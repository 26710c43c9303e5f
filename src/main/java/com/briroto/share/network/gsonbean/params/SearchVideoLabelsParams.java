/*
 * Requests video labels with user_id, limit and offset, bound to the fixed getVideoLabels action
 * so callers pass only the tag.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 搜索界面标签请求参数
 */
public class SearchVideoLabelsParams extends PostRequest {

    @Expose
    public int user_id;

    @Expose
    public int limit;

    @Expose
    public int offset;


    public SearchVideoLabelsParams(String tag) {
        super(tag, "getVideoLabels");
    }

}
