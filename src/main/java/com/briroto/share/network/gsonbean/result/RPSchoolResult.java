/*
 * Gson turns each element of the reply's data array into a Data holding just the school name.
 */
package com.briroto.share.network.gsonbean.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Schools of one district.
 */
public class RPSchoolResult {

    @SerializedName("status")
    public String mStatus;

    @SerializedName("error_code")
    public int mErrorCode;

    /**
     * Null when the reply carries no data key.
     */
    @SerializedName("data")
    public List<Data> datas;

    public static class Data {

        @SerializedName("school_name")
        public String mSchoolName;
    }
}
