/*
 * Gson-mapped user account: ids, login and display details, images, a paid-privilege period,
 * location, creation time, an enabled flag, an introduction and a recommend code, plus a list of
 * children set separately.
 */
package com.briroto.share.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfo {

    @SerializedName("user_id")
    public int userId;
    @SerializedName("username")
    public String userName;
    @SerializedName("phone_num")
    public String phoneNumber;
    @SerializedName("password")
    public String password;
    @SerializedName("user_type")
    public int userType;
    @SerializedName("uuid_code")
    public String uuidCode;
    @SerializedName("display_name")
    public String displayName;
    @SerializedName("img_logo_url")
    public String imageLogoUrl;
    @SerializedName("img_background_url")
    public String imageBackgroundUrl;
    /**
     * The privilege period comes from the same pay_begin_time and pay_end_time keys that
     * AssociatorInfo uses.
     */
    @SerializedName("pay_begin_time")
    public long privilegeBeginTime;
    @SerializedName("pay_end_time")
    public long privilegeEndTime;
    @SerializedName("province_name")
    public String provinceName;
    @SerializedName("city_name")
    public String cityName;
    @SerializedName("district_name")
    public String districtName;
    @SerializedName("createtime")
    public long createTime;
    /**
     * Enabled state is read as an int, not a boolean.
     */
    @SerializedName("isenable")
    public int isEnable;
    @SerializedName("user_intro")
    public String userIntro;
    @SerializedName("recommend_code")
    public String recommendCode;

    /**
     * Codes for userType, running from 0 for a guest to 4 for a manager.
     */
    public static final int TYPE_GUEST = 0x00000000; // 游客
    public static final int TYPE_REGISTERED = 0x00000001; // 注册过的用户
    public static final int TYPE_PAID = 0x00000002;
    public static final int TYPE_TEACHER = 0x00000003;
    public static final int TYPE_MANAGER = 0x00000004;

    /**
     * Has no SerializedName, so Gson maps it from a childrenInfo key if one is present.
     */
    public List<ChildInfo> childrenInfo;

    /**
     * Stores the given list reference as is, without copying it; passing null clears it.
     */
    public void setChildrenInfo(List<ChildInfo> infoList) {
        childrenInfo = infoList;
    }

}
