package com.briroto.share.network.gsonbean.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to an image upload, with the stored image URLs.
 */
public class ResultUploadPhoto {

    @SerializedName("status")
    public String mStatus;

    @SerializedName("error_code")
    public int mErrorCode;

    /**
     * A list even for a single upload; the key is url, in the singular.
     */
    @SerializedName("url")
    public List<String> mUrl;
}
