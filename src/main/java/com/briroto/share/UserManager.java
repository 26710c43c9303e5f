package com.briroto.share;

import android.content.SharedPreferences;

import com.briroto.share.model.ChildInfo;
import com.briroto.share.model.UserInfo;
import com.briroto.share.network.gsonbean.result.LoginResult;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The logged-in user, taken from the login reply and kept in the preferences under "session_user".
 * The preferences are read on first use, since App creates this before it opens them.
 */
public class UserManager {
    private static final String KEY_USER = "session_user";
    /**
     * Cached user: null until it is first read from the preferences, and again after clear().
     */
    private UserInfo user;

    /**
     * Reads the stored JSON once. A missing key leaves user null, so the next call tries the
     * preferences again.
     */
    private UserInfo getUser() {
        if (user == null) {
            String json = App.getPreferences().getString(KEY_USER, null);
            user = json == null ? null : new Gson().fromJson(json, UserInfo.class);
        }
        return user;
    }

    private void save() {
        SharedPreferences.Editor editor = App.getPreferences().edit();
        editor.putString(KEY_USER, new Gson().toJson(user));
        editor.apply();
    }

    /**
     * Replaces the cached user with the reply's data and stores it. A reply without data leaves
     * the user logged out.
     */
    public void setLoginResult(LoginResult loginResult) {
        user = loginResult.data;
        save();
    }

    /**
     * The logged-in user's account from the login reply, or null.
     */
    public UserInfo getUserInfo() {
        return isLoggedIn() ? user : null;
    }

    public boolean isLoggedIn() {
        // getUser() runs first, so user is loaded before its id is read. A stored user with id 0
        // or below counts as logged out.
        return getUser() != null && user.userId > 0;
    }

    public int getUserId() {
        return isLoggedIn() ? user.userId : 0;
    }

    public String getUsername() {
        return isLoggedIn() ? user.userName : "";
    }

    /**
     * A member is a user whose type the server reports as paid.
     */
    public boolean isVip() {
        return isLoggedIn() && user.userType == UserInfo.TYPE_PAID;
    }

    /**
     * Callers must check isLoggedIn() first, since user is read directly. A null or empty list
     * gets an empty first child, which is stored only when a save follows.
     */
    private ChildInfo getChild() {
        if (user.childrenInfo == null) {
            user.childrenInfo = new ArrayList<>();
        }
        if (user.childrenInfo.isEmpty()) {
            user.childrenInfo.add(new ChildInfo());
        }
        return user.childrenInfo.get(0);
    }

    public int getChildrenId() {
        return isLoggedIn() ? getChild().childrenId : 0;
    }

    /**
     * Does nothing when logged out. Otherwise it writes into the first child and stores the whole
     * user.
     */
    public void saveChildSchool(String province, String city, String district, String school) {
        if (isLoggedIn()) {
            ChildInfo child = getChild();
            child.childrenProvince = province;
            child.childrenCity = city;
            child.childrenDistrict = district;
            child.childrenSchool = school;
            save();
        }
    }

    public void saveChildGrade(String grade) {
        if (isLoggedIn()) {
            getChild().childrenGrade = grade;
            save();
        }
    }

    /**
     * Takes the member type from a later reply (getAssociatorState), so isVip() follows a payment
     * before the next login.
     */
    public void saveUserType(int userType) {
        if (isLoggedIn()) {
            user.userType = userType;
            save();
        }
    }

    public void savePhone(String phone) {
        if (isLoggedIn()) {
            user.phoneNumber = phone;
            save();
        }
    }

    /**
     * Drops both the cache and the stored copy, so the next read finds no user.
     */
    public void clear() {
        user = null;
        App.getPreferences().edit().remove(KEY_USER).apply();
    }
}
