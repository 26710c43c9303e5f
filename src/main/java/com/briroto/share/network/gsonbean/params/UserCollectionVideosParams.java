/*
 * Requests a user's collected videos; @SerializedName renames userId to user_id, while limit and
 * offset keep their field names as JSON keys.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

/**
 * 获取用户收藏视频列表传递参数
 */
public class UserCollectionVideosParams extends PostRequest {

    @Expose
    @SerializedName("user_id")
    public int userId;

    @Expose
    public int limit;

    @Expose
    public int offset;

    public UserCollectionVideosParams(String tag) {
        super(tag, "getUserCollectionVideos");
    }
}
