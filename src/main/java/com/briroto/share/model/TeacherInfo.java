package com.briroto.share.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Teacher profile read from JSON by Gson and passed between Android components as a Parcelable.
 * Gson fills each field from its annotated key, while the Parcel constructor and writeToParcel
 * move the same thirteen fields in one fixed order that both must keep identical. The attention
 * flag is stored as an int so it matches the JSON, and isAttention and setAttention expose it as a
 * boolean.
 */
public class TeacherInfo implements Parcelable {

    /**
     * Values stored in isAttention; setAttention only ever writes one of these two.
     */
    public static final int HAS_ATTENTION = 1;
    public static final int NOT_ATTENTION = 0;

    @SerializedName("teacher_id")
    public int teacherID;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("attention_count")
    public int attentionCount;
    @SerializedName("is_attention")
    public int isAttention;
    @SerializedName("teacher_name")
    public String teacherName;
    @SerializedName("teacher_title")
    public String teacherTitle;
    @SerializedName("teacher_intro")
    public String teacherIntroduce;
    @SerializedName("city_name")
    public String cityName;
    @SerializedName("district_name")
    public String districtName;
    @SerializedName("school_name")
    public String schoolName;
    @SerializedName("teacher_grade")
    public ArrayList<String> teacherGrade;
    @SerializedName("system_mark")
    public int systemMark;
    @SerializedName("teacher_img_url")
    public String teacherImgUrl;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field means adding it
     * at the same place in both, or every later value shifts into the wrong field.
     */
    protected TeacherInfo(Parcel in) {
        teacherID = in.readInt();
        teacherName = in.readString();
        teacherTitle = in.readString();
        teacherIntroduce = in.readString();
        teacherImgUrl = in.readString();
        cityName = in.readString();
        districtName = in.readString();
        schoolName = in.readString();
        // If writeToParcel wrote a null list, this returns null, so teacherGrade can come back
        // null.
        teacherGrade = in.createStringArrayList();
        systemMark = in.readInt();
        attentionCount = in.readInt();
        isAttention = in.readInt();
        userId = in.readInt();
    }

    /**
     * Required by Parcelable so the platform can rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<TeacherInfo> CREATOR = new Creator<TeacherInfo>() {
        @Override
        public TeacherInfo createFromParcel(Parcel in) {
            return new TeacherInfo(in);
        }

        @Override
        public TeacherInfo[] newArray(int size) {
            return new TeacherInfo[size];
        }
    };

    /**
     * Returns the first grade, or an empty string when the list is null or empty; for example, a
     * list of "3" and "4" gives "3".
     */
    public String getFirstGrade() {
        return teacherGrade != null && teacherGrade.size() > 0 ? teacherGrade.get(0) : "";
    }

    /**
     * True only when the stored value is 1; 0 and any other number Gson reads count as false.
     */
    public boolean isAttention() {
        return isAttention == HAS_ATTENTION;
    }

    /**
     * Maps true to 1 and false to 0.
     */
    public void setAttention(boolean isAttention) {
        if (isAttention)
            this.isAttention = HAS_ATTENTION;
        else
            this.isAttention = NOT_ATTENTION;
    }

    /**
     * Nothing in this object needs special content flags, so it reports 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; writeStringList also handles a
     * null teacherGrade.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(teacherID);
        parcel.writeString(teacherName);
        parcel.writeString(teacherTitle);
        parcel.writeString(teacherIntroduce);
        parcel.writeString(teacherImgUrl);
        parcel.writeString(cityName);
        parcel.writeString(districtName);
        parcel.writeString(schoolName);
        parcel.writeStringList(teacherGrade);
        parcel.writeInt(systemMark);
        parcel.writeInt(attentionCount);
        parcel.writeInt(isAttention);
        parcel.writeInt(userId);
    }
}
