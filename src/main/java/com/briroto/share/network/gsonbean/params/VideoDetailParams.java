/*
 * Fetches one video's details for a viewer, posting user_id and video_id under the fixed
 * getVideoInfo action.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 视频详情界面请求参数
 */
public class VideoDetailParams extends PostRequest {

    @Expose
    public int user_id;

    @Expose
    public int video_id;

    public VideoDetailParams(String tag) {
        super(tag, "getVideoInfo");
    }
}
