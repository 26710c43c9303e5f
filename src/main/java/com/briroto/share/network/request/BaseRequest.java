/*
 * Carries the client version, OS release, device name, tag and URL for a GET request.
 * NetworkRequester.fetchGet reads only the tag and URL, through the getters.
 */
package com.briroto.share.network.request;

import android.os.Build;

import com.briroto.share.AppConfig;

public abstract class BaseRequest {

	public String appver;

	public String osver;

	public String uuid;

	public String mUrl;

	public String mTag;

	public BaseRequest(final String tag, final String url) {
		appver = AppConfig.clientVersion;
		osver = Build.VERSION.RELEASE;
		uuid = AppConfig.deviceName;

		mTag = tag;
		mUrl = url;
	}

	public String getTag() {
		return mTag;
	}

	public String getUrl() {
		return mUrl;
	}
}
