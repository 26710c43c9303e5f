/*
 * Gson-mapped unit of a series: directory id, term, grade read as an int from class_grade, unit
 * label and name, and a video count.
 */
package com.briroto.share.model;

import com.google.gson.annotations.SerializedName;

public class UnitInfo {

    @SerializedName("directory_id")
    public int directoryId;
    @SerializedName("term")
    public String term;
    @SerializedName("class_grade")
    public int grade;
    @SerializedName("unit")
    public String unit;
    @SerializedName("unit_name")
    public String unitName;
    @SerializedName("video_num")
    public int videoNum;
}
