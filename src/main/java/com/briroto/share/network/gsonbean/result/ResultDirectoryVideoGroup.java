/*
 * Gson fills data from the reply's data array, each element a VideoInfo; status holds the reply's
 * status string.
 */
package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.VideoInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The videos of one directory unit.
 */
public class ResultDirectoryVideoGroup {

    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public ArrayList<VideoInfo> data;
}
