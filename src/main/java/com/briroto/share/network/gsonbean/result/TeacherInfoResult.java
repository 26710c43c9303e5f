/*
 * The field name differs from the key: Gson reads the reply's data object into teacherInfo.
 */
package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.TeacherInfo;
import com.google.gson.annotations.SerializedName;

/**
 * One teacher's details.
 */
public class TeacherInfoResult {

    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public TeacherInfo teacherInfo;
}
