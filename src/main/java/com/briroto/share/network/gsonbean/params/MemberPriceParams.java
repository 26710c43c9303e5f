/*
 * Asks getVipPrice about one user; the constructor argument named url is passed where other
 * classes pass the tag.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class MemberPriceParams extends PostRequest {

    @Expose
    @SerializedName("user_id")
    public int userId;

    public MemberPriceParams(String url) {
        super(url, "getVipPrice");
    }
}
