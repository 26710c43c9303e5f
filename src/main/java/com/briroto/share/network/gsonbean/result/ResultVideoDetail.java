/*
 * Gson reads the reply's data object into one VideoInfo, which stays null when the key is absent.
 */
package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.VideoInfo;
import com.google.gson.annotations.SerializedName;

/**
 * One video's details.
 */
public class ResultVideoDetail {

    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public VideoInfo data;
}
