/*
 * Requests a user's watch history by user_id, with limit and offset, under the fixed
 * getVideoWatchLogByUID action.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 历史记录界面请求参数使用记录
 */
public class WatchRecordParams extends PostRequest {

    public WatchRecordParams(String tag) {
        super(tag, "getVideoWatchLogByUID");
    }

    @Expose
    public int user_id;

    @Expose
    public int limit;

    @Expose
    public int offset;
}
