package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.VideoInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of one teacher's videos, with the total count of the teacher's videos.
 */
public class VideosOfTeacherResult {

    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public ArrayList<VideoInfo> videoList;

    /**
     * The total across all pages, not the size of videoList, so it can exceed it.
     */
    @SerializedName("video_count")
    public int videoCount;
}
