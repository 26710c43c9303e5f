package com.briroto.share.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.briroto.share.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

/**
 * A video as the server sends it, passed between screens as a Parcelable.
 */
public class VideoInfo implements Parcelable {

    @SerializedName("video_id")
    public int videoID;
    /**
     * The teacher who uploaded the video; the detail screen opens the teacher with it.
     */
    @SerializedName("user_id")
    public int userID;
    /**
     * 0 free, 1 members only.
     */
    @SerializedName("video_privilege")
    public int videoPrivilege;
    @SerializedName("watch_num")
    public int watchNum;
    /**
     * 1 when the current user collected the video, else 0.
     */
    @SerializedName("is_collection")
    public int isCollection;
    /**
     * Where the user stopped watching, in milliseconds.
     */
    @SerializedName("last_position")
    public long lastPosition;
    /**
     * Length in seconds.
     */
    @SerializedName("video_duration")
    public long videoDuration;
    /**
     * Milliseconds since the epoch.
     */
    @SerializedName("upload_timestamp")
    public long uploadTimestamp;
    @SerializedName("video_title")
    public String videoTitle;
    @SerializedName("video_subtitle")
    public String videoSubTitle;
    @SerializedName("video_description")
    public String videoDescription;
    @SerializedName("video_imageview")
    public String videoImgUrl;
    @SerializedName("teacher_img_url")
    public String teacherImgUrl;
    @SerializedName("teacher_name")
    public String teacherName;
    @SerializedName("serial_name")
    public String serialName;
    /**
     * The default stream, used when there is no separate HD stream.
     */
    @SerializedName("video_url")
    public String videoUrl;
    /**
     * Null or empty means the video has no separate HD stream; see getHdVideoUrl().
     */
    @SerializedName("video_hd_url")
    public String videoHdUrl;
    @SerializedName("video_normal_url")
    public String videoNormalUrl;
    /**
     * Comma-separated labels.
     */
    @SerializedName("video_label")
    public String videoLabel;

    /**
     * Gson uses this constructor and then fills the fields from the reply.
     */
    public VideoInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected VideoInfo(Parcel in) {
        videoID = in.readInt();
        userID = in.readInt();
        videoPrivilege = in.readInt();
        watchNum = in.readInt();
        isCollection = in.readInt();
        lastPosition = in.readLong();
        videoDuration = in.readLong();
        uploadTimestamp = in.readLong();
        videoTitle = in.readString();
        videoSubTitle = in.readString();
        videoDescription = in.readString();
        videoImgUrl = in.readString();
        teacherImgUrl = in.readString();
        teacherName = in.readString();
        serialName = in.readString();
        videoUrl = in.readString();
        videoHdUrl = in.readString();
        videoNormalUrl = in.readString();
        videoLabel = in.readString();
    }

    /**
     * Rebuilds a new VideoInfo through the Parcel constructor.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    public boolean isCollected() {
        // Only 1 counts as collected; any other value does not.
        return isCollection == 1;
    }

    /**
     * The duration as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public String getFormatVideoDuration() {
        // videoDuration is in seconds. Example: 3725 gives 1:02:05 and 125 gives 02:05.
        long hours = videoDuration / 3600;
        long minutes = videoDuration % 3600 / 60;
        long seconds = videoDuration % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

    public String getFormatUploadTime() {
        // Only the date is shown, taken from the millisecond timestamp.
        return DateUtils.formatTimestamp("yyyy-MM-dd", uploadTimestamp);
    }

    /**
     * The HD stream, or the default stream when there is none.
     */
    public String getHdVideoUrl() {
        // An empty HD URL counts as none, just like null.
        return videoHdUrl != null && videoHdUrl.length() > 0 ? videoHdUrl : videoUrl;
    }

    /**
     * The normal-quality stream; empty when the video has only one stream.
     */
    public String getNormalVideoUrl() {
        return videoNormalUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order must match VideoInfo(Parcel). A new field goes at the same place in both, or
        // every later field reads the wrong value.
        parcel.writeInt(videoID);
        parcel.writeInt(userID);
        parcel.writeInt(videoPrivilege);
        parcel.writeInt(watchNum);
        parcel.writeInt(isCollection);
        parcel.writeLong(lastPosition);
        parcel.writeLong(videoDuration);
        parcel.writeLong(uploadTimestamp);
        parcel.writeString(videoTitle);
        parcel.writeString(videoSubTitle);
        parcel.writeString(videoDescription);
        parcel.writeString(videoImgUrl);
        parcel.writeString(teacherImgUrl);
        parcel.writeString(teacherName);
        parcel.writeString(serialName);
        parcel.writeString(videoUrl);
        parcel.writeString(videoHdUrl);
        parcel.writeString(videoNormalUrl);
        parcel.writeString(videoLabel);
    }
}
