/*
 * Pages getAttentionTeacher results for one user; only userId is renamed, so limit and offset keep
 * their field names as keys.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class MyAttentionParameter extends PostRequest {

    @Expose
    @SerializedName("user_id")
    public int userId;

    @Expose
    public int limit;

    @Expose
    public int offset;

    public MyAttentionParameter(String tag) {
        super(tag, "getAttentionTeacher");
    }
}
