/*
 * Reads and writes user settings: language, push client id, login name and password, the
 * auto-login flag and the last cache-clear time. The constructor opens a private preferences file
 * named "pay_params" into prefs, but every accessor goes through App.getPreferences(). Each write
 * uses commit, which saves synchronously on the calling thread.
 */
package com.briroto.share.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.briroto.share.App;

/**
 * 保存用户登录、推送、语言等偏好信息
 *
 */
public class PaymentPrefs {

    /**
     * Volatile so that a fully built instance is seen by every thread that reads it.
     */
    private static volatile PaymentPrefs instance;
    private SharedPreferences prefs;

    private PaymentPrefs() {
        prefs = App.getAppContext().getSharedPreferences("pay_params", Context.MODE_PRIVATE);
    }

    public static PaymentPrefs getInstance() {
        if (instance == null) {
            synchronized (PaymentPrefs.class) {
                instance = new PaymentPrefs();
            }
        }

        return instance;
    }

    /**
     * Static, unlike the other setters, so it can be called without an instance.
     */
    public static void setLanguage(String Language) {
        Editor editor = App.getPreferences().edit();
        editor.putString("Language", Language);
        editor.commit();
    }

    public void setPushClientId(String pushClientId) {
        Editor editor = App.getPreferences().edit();
        editor.putString("pushClientId", pushClientId);
        editor.commit();
    }

    /**
     * Stores both values under separate keys in one commit. clearPassword removes only the
     * password.
     */
    public void saveCredentials(String username, String password) {
        Editor editor = App.getPreferences().edit();
        editor.putString("username", username);
        editor.putString("password", password);
        editor.commit();
    }

    public void setAutoLogin(boolean autoLogin) {
        Editor editor = App.getPreferences().edit();
        editor.putBoolean("auto_login_flag", autoLogin);
        editor.commit();
    }

    /**
     * Returns an empty string when no name has been saved.
     */
    public String getUsername() {
        return App.getPreferences().getString("username", "");
    }

    public String getPassword() {
        return App.getPreferences().getString("password", "");
    }

    public void clearPassword() {
        Editor editor = App.getPreferences().edit();
        editor.remove("password");
        editor.commit();
    }

    public boolean isAutoLogin() {
        // Defaults to true, so auto-login is on until setAutoLogin(false) is stored.
        return App.getPreferences().getBoolean("auto_login_flag", true);
    }

    public String getPushClientId() {
        return App.getPreferences().getString("pushClientId", "");
    }

    public String getLanguage() {
        // Defaults to null, unlike the other string getters, which default to an empty string.
        return App.getPreferences().getString("Language", null);
    }

    public long getLastClearCacheTime() {
        // Returns 0 when no clear has been recorded, which reads as the epoch.
        return App.getPreferences().getLong("lastClearCacheTime", 0);
    }

    public void updateLastClearCacheTime() {
        Editor editor = App.getPreferences().edit();
        // Stores wall-clock milliseconds, so a later subtraction gives the elapsed time since the
        // clear.
        editor.putLong("lastClearCacheTime", System.currentTimeMillis());
        editor.commit();
    }

}
