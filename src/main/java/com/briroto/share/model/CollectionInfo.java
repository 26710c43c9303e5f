/*
 * Gson-mapped record of one collected video, combining user and video ids, the video's URLs,
 * title, teacher, description, privilege code and preview image, its watch, like, share and
 * comment counts, and upload and collection times.
 */
package com.briroto.share.model;

import com.google.gson.annotations.SerializedName;

public class CollectionInfo {

    @SerializedName("user_id")
    public int userId;
    @SerializedName("video_id")
    public int videoId;
    @SerializedName("collection_num")
    public int collectionNum;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("video_title")
    public String videoTitle;
    @SerializedName("teacher_name")
    public String teacherName;
    /**
     * Duration and both timestamps are longs, while all four counts below are ints.
     */
    @SerializedName("video_duration")
    public long videoDuration;
    @SerializedName("video_description")
    public String videoDescription;
    @SerializedName("upload_timestamp")
    public long uploadTimestamp;
    @SerializedName("video_privilege")
    public int videoPrivilege;
    @SerializedName("video_imageview")
    public String videoImageView;
    @SerializedName("watch_num")
    public int watchNum;
    @SerializedName("like_num")
    public int likeNum;
    @SerializedName("share_num")
    public int shareNum;
    @SerializedName("comment_num")
    public int commentNum;
    /**
     * Label, category and language each arrive as a single string, not a list.
     */
    @SerializedName("video_label")
    public String videoLabel;
    @SerializedName("video_category")
    public String videoCategory;
    @SerializedName("video_language")
    public String videoLanguage;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("collection_date")
    public long collectionDate;
}
