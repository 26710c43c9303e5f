package com.briroto.share.network.gsonbean.result;

import com.google.gson.annotations.SerializedName;

/**
 * A foreign-language series on the explore page, named by its teacher and series name.
 */
public class Foreign {

    /**
     * teacherId together with serialName names the series.
     */
    @SerializedName("teacher_id")
    public int teacherId;

    @SerializedName("serial_name")
    public String serialName;
}
