package com.briroto.share.network.gsonbean.result;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a follow change, with the teacher's follower count after it.
 */
public class CancelAttentionTeacherResult {

    @SerializedName("status")
    public String status;

    /**
     * The follower count after the unfollow; it stays 0 when the key is missing.
     */
    @SerializedName("attention_num")
    public int attentionNum;
}
