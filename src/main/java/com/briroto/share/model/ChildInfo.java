/*
 * Gson-mapped profile of one child: an int id plus name, province, city, district, school and
 * grade, all read as strings from children_-prefixed JSON keys.
 */
package com.briroto.share.model;

import com.google.gson.annotations.SerializedName;

public class ChildInfo {

    @SerializedName("children_id")
    public int childrenId;
    @SerializedName("children_name")
    public String childrenName;
    @SerializedName("children_province")
    public String childrenProvince;
    @SerializedName("children_city")
    public String childrenCity;
    @SerializedName("children_district")
    public String childrenDistrict;
    @SerializedName("children_school")
    public String childrenSchool;
    @SerializedName("children_grade")
    public String childrenGrade;
}
