/*
 * Requests getRecommendTeacher for a user, paged by limit and offset; all three ints go out as 0
 * unless set.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

public class RecommendTeacherParams extends PostRequest {
    @Expose
    public int limit;

    @Expose
    public int offset;

    @Expose
    public int user_id;

    public RecommendTeacherParams(String tag) {
        super(tag, "getRecommendTeacher");
    }
}
