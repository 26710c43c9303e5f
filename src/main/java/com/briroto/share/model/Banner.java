/*
 * Gson-mapped banner record holding its id, a type code, an image URL, a content URL and a video
 * id.
 */
package com.briroto.share.model;

import com.google.gson.annotations.SerializedName;

public class Banner {

    /**
     * Codes meant for the type field; the two values are 1 and 2.
     */
    public static final int TYPE_WEB = 0x00000001;  // web
    public static final int TYPE_VIDEO = 0x00000002; // video
    @SerializedName("banner_id")
    public int id;
    @SerializedName("banner_type")
    public int type;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("content_url")
    public String contentUrl;
    @SerializedName("video_id")
    public int videoID;
}
