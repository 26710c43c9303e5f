/*
 * Logs a viewing, sending user_id, video_id and watch_duration as ints under the fixed
 * videoWatchLog action.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

/**
 * 视频观看时上传的参数
 */
public class VideoWatchParams extends PostRequest {

    @Expose
    public int user_id;

    @Expose
    public int video_id;

    @Expose
    public int watch_duration;

    public VideoWatchParams(String tag) {
        super(tag, "videoWatchLog");
    }

}
