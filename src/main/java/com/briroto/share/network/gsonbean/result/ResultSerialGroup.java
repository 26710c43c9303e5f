package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.SerialInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A teacher's series, each with its directory units.
 */
public class ResultSerialGroup {

    @SerializedName("status")
    public String status;

    /**
     * Each series carries its directory units; null when the key is absent.
     */
    @SerializedName("data")
    public List<SerialInfo> data;
}
