/*
 * Builds the heartbeat body for userHeartbeat: a user id, a use_duration int and a mobile string,
 * each keyed by its field name.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

public class HeartRateParams extends PostRequest {

    @Expose
    public int user_id;

    @Expose
    public int use_duration;

    @Expose
    public String mobile;

    public HeartRateParams(String tag) {
        super(tag, "userHeartbeat");
    }
}
