/*
 * Gson fills these fields from the reply's keys named in SerializedName; a key the reply lacks
 * leaves its field null or 0.
 */
package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.AssociatorAnnouncementInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to getAssociatorAnnouncement: the membership announcement.
 */
public class AssociatorAnnouncementResult {
    @SerializedName("status")
    public String status;
    @SerializedName("error_code")
    public int error_code;
    @SerializedName("data")
    public AssociatorAnnouncementInfo data;
}
