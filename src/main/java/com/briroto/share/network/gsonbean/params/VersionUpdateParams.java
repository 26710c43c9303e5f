/*
 * Extends BaseRequest, not PostRequest, and passes a url argument instead of an action name.
 */
package com.briroto.share.network.gsonbean.params;

import com.briroto.share.network.request.BaseRequest;

/**
 * 版本信息检测
 */
public class VersionUpdateParams extends BaseRequest {


    public VersionUpdateParams(String tag, String url) {
        super(tag, url);
    }

}
