package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.VideoInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of videos (recommended, hot, related or search results).
 */
public class ResultVideoGroup {

    @SerializedName("status")
    public String status;

    /**
     * Declared as ArrayList, so Gson builds an ArrayList for it.
     */
    @SerializedName("data")
    public ArrayList<VideoInfo> data;
}
