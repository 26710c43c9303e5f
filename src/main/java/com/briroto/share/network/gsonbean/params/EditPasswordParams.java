/*
 * Carries a user id with the old and new passwords under old_password and new_password; the caller
 * names the method.
 */
package com.briroto.share.network.gsonbean.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briroto.share.network.request.PostRequest;

public class EditPasswordParams extends PostRequest
{
    @Expose
    @SerializedName("user_id")
    public int mUserId;

    @Expose
    @SerializedName("old_password")
    public String mOldPassword;

    @Expose
    @SerializedName("new_password")
    public String mNewPassword;

    /**
     * Both tag and action are passed straight to PostRequest.
     */
    public EditPasswordParams (String tag,String action)
    {
        super(tag, action);
    }

}
