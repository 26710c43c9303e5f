package com.briroto.share.network.gsonbean.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the user's notifications.
 */
public class GetNFMesResult {

    @SerializedName("status")
    public String mStatus;

    @SerializedName("error_code")
    public int mErrorCode;

    /**
     * Null when the reply omits data; an empty list means no notifications on this page.
     */
    @SerializedName("data")
    public List<Data> mData;

    public static class Data {

        @SerializedName("message_id")
        public int mMessageId;

        /**
         * 0 unread, 1 read.
         */
        @SerializedName("is_read")
        public int mIsRead;

        /**
         * 1, 2 or 3; the adapter picks an icon per type.
         */
        @SerializedName("message_type")
        public int mMessageType;

        @SerializedName("message_content")
        public String mMesContent;

        /**
         * Milliseconds since the epoch.
         */
        @SerializedName("createtime")
        public long mCreateTime;
    }
}
