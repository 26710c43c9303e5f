/*
 * Exposes a single field, the user id written as user_id, and leaves the action name to the
 * caller.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

/**
 * 头像上传参数
 */
public class UploadImageParams extends PostRequest {

    @Expose
    @SerializedName("user_id")
    public int mUserId;

    public UploadImageParams(String tag, String action) {
        super(tag, action);
    }
}
