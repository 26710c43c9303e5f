/*
 * Base for POST requests whose body is this object serialized by Gson. Only @Expose fields are
 * written, including those of subclasses, because toJson uses the runtime class. The tag, URL and
 * cache path stay out of the body. Every instance posts to the configured base URL, and the action
 * field tells requests apart.
 */
package com.briroto.share.network.request;

import android.net.Uri;
import android.os.Build;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.briroto.share.AppConfig;
import com.briroto.share.utils.PaymentPrefs;

public abstract class PostRequest {

	@Expose
	public String appver;

	@Expose
	public String osver;

	@Expose
	public String uuid;

	@Expose
	public String clientid;

	@Expose
	final String action;

	/**
	 * When empty, NetworkRequester.fetchPost skips caching; otherwise it is the prefix of the
	 * cache file path.
	 */
	public String mCachePath;

	public String mUrl;

	public String mTag;

	public PostRequest(final String tag, final String action) {
		this(tag, action, false);
	}

	public PostRequest(final String tag, final String action, final boolean isRequestSSL) {
		appver = AppConfig.clientVersion;
		osver = Build.VERSION.RELEASE;
		uuid = AppConfig.deviceName;
		clientid = PaymentPrefs.getInstance().getPushClientId();

		mTag = tag;
		this.action = action;

		// The base URL is parsed and rebuilt unchanged, so every request uses the same endpoint.
		Uri.Builder uriBuilder = Uri.parse(AppConfig.getBaseUrl()).buildUpon();
		mUrl = uriBuilder.build().toString();
	}

	public String getTag() {
		return mTag;
	}

	public String getUrl() {
		return mUrl;
	}

	public String getBody() {
		return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);
	}
}
