package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.VideoInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the videos the user collected.
 */
public class UserCollectionVideosResult {

    @SerializedName("status")
    public String status;

    /**
     * Null when the reply has no data key. It may also be empty.
     */
    @SerializedName("data")
    public List<VideoInfo> data;
}
