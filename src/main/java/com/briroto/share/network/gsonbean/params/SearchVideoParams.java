/*
 * Sends a video keyword search; keyword, user_id, limit and offset are public fields set directly
 * before the getVideosByKeyWord request goes out.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 搜索视频请求参数
 */
public class SearchVideoParams extends PostRequest {

    @Expose
    public int user_id;

    @Expose
    public String keyword;

    @Expose
    public int limit;

    @Expose
    public int offset;

    public SearchVideoParams(String tag) {
        super(tag, "getVideosByKeyWord");
    }
}
