/*
 * Holds a user id with the old and new phone numbers, for a POST whose method name is chosen by
 * the caller rather than fixed here.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class BindPhoneNumberParams extends PostRequest {
    @Expose
    @SerializedName("user_id")
    public int mUserId;

    @Expose
    @SerializedName("old_phone_num")
    public String mOldPhoneNumber;

    @Expose
    @SerializedName("new_phone_num")
    public String mNewPhoneNumber;

    /**
     * action is forwarded unchanged to PostRequest in the method-name position.
     */
    public BindPhoneNumberParams(String tag, String action) {
        super(tag, action);
    }

}
