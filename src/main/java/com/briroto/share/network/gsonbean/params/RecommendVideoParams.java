/*
 * Has the same shape as the teacher recommendation params but calls getRecommendVideos, keyed by
 * limit, offset and user_id.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

public class RecommendVideoParams extends PostRequest {

    @Expose
    public int limit;

    @Expose
    public int offset;

    @Expose
    public int user_id;

    public RecommendVideoParams(String tag) {
        super(tag, "getRecommendVideos");
    }
}
