/*
 * Requests videos in a named series by a teacher, paged by limit and offset, under the fixed
 * getVideosBySerialName action.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

/**
 * 老师系列课视频列表传递参数
 */
public class STeacherSeriesVideoParams extends PostRequest {

    @Expose
    @SerializedName("limit")
    public int mLimit;

    @Expose
    @SerializedName("offset")
    public int mOffset;

    @Expose
    @SerializedName("user_id")
    public int mUserId;

    @Expose
    @SerializedName("teacher_id")
    public int mTeacherId;

    /**
     * Written as serial_name; the series is picked by this name string, as no series id field
     * exists here.
     */
    @Expose
    @SerializedName("serial_name")
    public String mSerialName;

    public STeacherSeriesVideoParams(String tag) {
        super(tag, "getVideosBySerialName");
    }
}
