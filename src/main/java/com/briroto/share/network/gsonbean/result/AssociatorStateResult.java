package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.AssociatorInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to getAssociatorState: the user's member type and paid period.
 */
public class AssociatorStateResult {
    @SerializedName("status")
    public String status;
    @SerializedName("error_code")
    public int error_code;
    /**
     * The member type in data is what UserManager.saveUserType takes.
     */
    @SerializedName("data")
    public AssociatorInfo data;
}
