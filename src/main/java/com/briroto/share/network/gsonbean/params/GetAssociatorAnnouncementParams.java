/*
 * Sends only a user id to getAssociatorAnnouncement; the constructor argument, named url, sits
 * where other params classes pass their tag.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class GetAssociatorAnnouncementParams extends PostRequest {

    @Expose
    @SerializedName("user_id")
    public int userId;

    public GetAssociatorAnnouncementParams(String url) {
        super(url, "getAssociatorAnnouncement");
    }
}
