/*
 * Requests getVideoHomePage for one user; user_id is the only field and defaults to 0 if unset.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

public class ExploreParams extends PostRequest {

    @Expose
    public int user_id;

    public ExploreParams(String tag) {
        super(tag, "getVideoHomePage");
    }
}
