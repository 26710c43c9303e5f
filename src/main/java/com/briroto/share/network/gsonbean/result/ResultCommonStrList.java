package com.briroto.share.network.gsonbean.result;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A list of plain strings, such as search keywords or labels.
 */
public class ResultCommonStrList {

    @SerializedName("status")
    public String status;

    /**
     * The key is data, though the field is named strList.
     */
    @SerializedName("data")
    public ArrayList<String> strList;
}
