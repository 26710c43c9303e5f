/*
 * Carries no fields of its own, so only the tag and the caller-given action reach PostRequest.
 */
package com.briroto.share.network.gsonbean.params;

import com.briroto.share.network.request.PostRequest;

/**
 * 学校请求参数
 */
public class SchoolParams extends PostRequest {

    public SchoolParams(String tag, String action) {
        super(tag, action);
    }

}
