package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.VideoInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the videos of one teacher's series.
 */
public class TeacherSeriesVideoResult {

    @SerializedName("status")
    public String mStatus;

    /**
     * Stays 0 when no error_code is sent, so read mStatus first.
     */
    @SerializedName("error_code")
    public int mErrorCode;

    @SerializedName("data")
    public List<VideoInfo> mData;
}
