/*
 * Builds a getPrivateDownloadToken request carrying a list of video URLs plus one user id.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.briroto.share.network.request.PostRequest;

import java.util.List;

public class AuthVideoUrlParams extends PostRequest {

    @Expose
    public List<String> video_url;

    @Expose
    public int user_id;

    public AuthVideoUrlParams(String tag) {
        super(tag, "getPrivateDownloadToken");
    }
}
