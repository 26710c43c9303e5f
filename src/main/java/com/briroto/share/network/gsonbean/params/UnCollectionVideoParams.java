package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

/**
 * 取消收藏视频传递参数
 */
public class UnCollectionVideoParams extends PostRequest {

    /**
     * The Java names are camelCase, but the keys sent are user_id and video_id from
     * SerializedName.
     */
    @Expose
    @SerializedName("user_id")
    public int userId;

    @Expose
    @SerializedName("video_id")
    public int videoId;

    /**
     * The endpoint is fixed, so callers give only the tag.
     */
    public UnCollectionVideoParams(String tag) {
        super(tag, "unCollectionVideo");
    }
}
