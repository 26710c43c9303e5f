package com.briroto.share.network.gsonbean.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The regions one level below a region id (provinces for rid 0, then cities, then districts).
 */
public class RegionResult {

    @SerializedName("status")
    public String mStatus;

    @SerializedName("error_code")
    public int mErrorCode;

    @SerializedName("data")
    public List<Data> datas;

    public static class Data {

        @SerializedName("region_name")
        public String mRegionName;

        /**
         * Pass this rid back to get the next level down; rid 0 gets the provinces.
         */
        @SerializedName("rid")
        public int mRid;
    }
}
