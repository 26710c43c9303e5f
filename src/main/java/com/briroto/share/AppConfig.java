/*
 * Holds global settings in static fields: device identity strings filled once when the class
 * loads, shared maps and counters, the base URL and the test for a successful server result.
 */
package com.briroto.share;

import android.text.TextUtils;

import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.utils.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    public static int requestCounter = 0;
    public static String requestTag = "request_tag";
    public static String clientId = "";
    public static String clientVersion = "";
    public static String deviceName = "";
    public static Map<Integer, Integer> pendingRequests = new HashMap<>();
    public static String alipayType = "alipay";
    public static String wechatType = "wx";
    public static Map<Integer, Integer> teacherFollowStates = new HashMap<>();
    public static Map<Integer, Integer> videoCollectStates = new HashMap<>();
    public static int openedVideoPage = 0;

    static {
        // Runs on first use of the class and calls App.getContext(), which needs App's instance,
        // so nothing may touch this class before the application's onCreate.
        clientId = DeviceInfo.getDeviceId();
        clientVersion = "Android_" + DeviceInfo.getVersionNameOrEmpty(App.getContext());
        deviceName = DeviceInfo.getDeviceModel();
    }

    /**
     * The server's base URL; the system property "share.api.url" points the app at another
     * server, such as the local stand-in.
     */
    public static String getBaseUrl() {
        return System.getProperty("share.api.url", "https://api.example/");
    }

    /**
     * A result counts as ok only when its status is non-empty and equals "ok" ignoring case, so
     * "OK" passes and a null status fails.
     */
    public static boolean isResultOk(CommonResult result) {
        return !TextUtils.isEmpty(result.status) && result.status.equalsIgnoreCase("ok");
    }
}
