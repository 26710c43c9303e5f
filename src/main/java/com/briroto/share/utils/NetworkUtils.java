package com.briroto.share.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 *
 */
public class NetworkUtils {

	/**
	 * 判断网络是否可用
	 * 
	 * <p>
	 * needs Manifest.permission.ACCESS_NETWORK_STATE
	 * </p>
	 * 
	 * @param context
	 * @return {@code true}:是 {@code false}:否
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getNetworkInfo(context);
		// No active network, reported as null, counts as unavailable.
		return info != null ? info.isAvailable() : false;
	}

	/**
	 * 获取活动网络信息
	 *
	 * @param context
	 * @return NetworkInfo
	 */
	private static NetworkInfo getNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active.
		return cm.getActiveNetworkInfo();
	}
}
