/*
 * Reports device and app facts: API-level flags, the device model, this package's PackageInfo and
 * version name, and the telephony device id. getPackageInfo, getDeviceId and getVersionNameOrEmpty
 * catch lookup exceptions, print them and return null or their fallback value instead of throwing.
 * getVersionName and getCurrentPackageInfo go through getPackageInfo with flags 0. The device id
 * is read through the app-wide context from App rather than a caller's context.
 */
package com.briroto.share.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.briroto.share.App;

@SuppressWarnings("deprecation")
public final class DeviceInfo {

    /**
     * Each flag is computed once at class initialization and is true when the running API level is
     * at least the one named; for example, ECLAIR is level 5.
     */
    public static final boolean SDK_AT_LEAST_5 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;

    public static final boolean SDK_AT_LEAST_8 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;

    public static final boolean SDK_AT_LEAST_9 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;

    public static final boolean SDK_AT_LEAST_11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    public static final boolean SDK_AT_LEAST_14 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

    /**
     * Looks up the calling app's own package name, passing flags straight to PackageManager; a
     * NameNotFoundException leaves the result null.
     */
    public static PackageInfo getPackageInfo(Context context, int flags) {
        String packageName = context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String getVersionName(Context context) {
        return getCurrentPackageInfo(context).versionName;
    }

    public static PackageInfo getCurrentPackageInfo(Context context) {
        return getPackageInfo(context,0);
    }

    /**
     * Falls back to "" only when the lookup throws, for example when the permission is not
     * granted. Otherwise it returns whatever TelephonyManager.getDeviceId returns.
     */
    public static String getDeviceId() {
        String uniqueId = "";
        try {
            TelephonyManager tm = (TelephonyManager) App.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            uniqueId = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uniqueId;
    }

    /**
     * Unlike getVersionName, it catches any exception and turns a null or empty versionName into
     * "", so the result is never null.
     */
    public static String getVersionNameOrEmpty(final Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (version == null || version.length() <= 0) {
                version = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
