/*
 * Gson builds this from the reply, one Data per entry of the data array, each holding only a grade
 * name.
 */
package com.briroto.share.network.gsonbean.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The grades a child can be in.
 */
public class ChooseGradResult {

    @SerializedName("status")
    public String mStatus;

    @SerializedName("error_code")
    public int mErrorCode;

    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    public List<Data> data;

    public static class Data {

        @SerializedName("grade_name")
        public String mGradeName;
    }
}
