package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 相关视频请求参数
 */
public class RelativeVideoParams extends PostRequest {

    /**
     * The endpoint name is fixed here; callers supply only the request tag.
     */
    public RelativeVideoParams(String tag) {
        super(tag, "getRelationVideos");
    }

    /**
     * Field names are sent as-is as JSON keys, so renaming a field changes the request.
     */
    @Expose
    public int user_id;

    @Expose
    public int limit;

    @Expose
    public int offset;

    @Expose
    public int video_id;

}
