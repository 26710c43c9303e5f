/*
 * Gson fills data from the reply's data array, each element one TeacherInfo, and status from the
 * status key.
 */
package com.briroto.share.network.gsonbean.result;

import com.briroto.share.model.TeacherInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of teachers.
 */
public class ResultTeacherGroup {

    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public ArrayList<TeacherInfo> data;
}
