/*
 * Sends a video id and a user id to the fixed addCollectionVideo method; both ints go out as 0 if
 * never assigned.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class CollectionVideoParams extends PostRequest {

    @Expose
    @SerializedName("video_id")
    public int videoId;

    @Expose
    @SerializedName("user_id")
    public int userId;

    public CollectionVideoParams(String tag) {
        super(tag, "addCollectionVideo");
    }
}
