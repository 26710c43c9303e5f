/*
 * Has the same shape as the announcement params but calls getAssociatorState, again passing the
 * url argument first to PostRequest.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class GetAssociatorStateParams extends PostRequest {

    @Expose
    @SerializedName("user_id")
    public int userId;

    public GetAssociatorStateParams(String url) {
        super(url, "getAssociatorState");
    }
}
