/*
 * Requests getHotVideos for a user with limit and offset, each an int that stays 0 until set.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

public class HotVideoParams extends PostRequest {

    @Expose
    public int user_id;

    @Expose
    public int limit;

    @Expose
    public int offset;

    public HotVideoParams(String tag) {
        super(tag, "getHotVideos");
    }
}
