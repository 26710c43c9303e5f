/*
 * Builds GsonRequests through VolleyHelper and routes their outcome to a ResponseCallback. GETs
 * and uncached POSTs pass results straight through. A POST with a cache path goes to the network
 * when it is available and has its reply written to a file named from its body. When offline, that
 * file is read and parsed synchronously instead, and no request is built. The
 * CacheSuccessListener, CacheWriteTask and this class share state through lastRequest.
 */
package com.briroto.share.network.request;

import android.text.TextUtils;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.briroto.share.App;
import com.briroto.share.utils.CacheHelper;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.NetworkUtils;

public class NetworkRequester<T> {

	/**
	 * Set only for cached online POSTs; CacheWriteTask reads it when its thread runs, so it refers
	 * to the latest such request at that moment.
	 */
	GsonRequest lastRequest;

	final String buildCachePath(String rootPath, String requestBody) {
		String cachedPath = "";
		if (!TextUtils.isEmpty(requestBody)) {
			// For a rootPath of "/c/" and a body whose hashCode is 255, this gives "/c/ff".
			// rootPath is joined without a separator, and an empty body gives "".
			cachedPath = rootPath + Integer.toHexString(requestBody.hashCode()).toLowerCase();
		}
		Logger.info("CommonRequest", "----->buildCachePath: " + cachedPath);
		return cachedPath;
	}

	/**
	 * No headers, content type or body, so GsonRequest falls back to its JSON defaults.
	 */
	public GsonRequest fetchGet(BaseRequest request, Class<T> clazz, ResponseCallback<T> callback) {
		return VolleyHelper.getInstance().createRequest(request.getTag(), Request.Method.GET,
			request.getUrl(), null, null, clazz, null, new FetchSuccessListener(this, callback), new
				FetchErrorListener(this, callback));
	}

	public GsonRequest fetchPost(PostRequest request, Class<T> clazz, ResponseCallback<T> callback) {
		GsonRequest gsonRequest = null;
		if (TextUtils.isEmpty(request.mCachePath)) {
			// 不进行缓存操作, 直接直接返回
			gsonRequest = VolleyHelper.getInstance().createRequest(request.getTag(), Request.Method.POST, request
				.getUrl(), null, null, clazz, request.getBody(), new DirectSuccessListener(this, callback), new
					DirectErrorListener(this, callback));
		} else {
			// 需要进行缓存,并且拥有cacheKey
			if (NetworkUtils.isNetworkAvailable(App.getAppContext())) {
				// 网络情况良好, 正常请求并保存Response
				lastRequest = VolleyHelper.getInstance().createRequest(request.getTag(), Request.Method.POST, request
					.getUrl(), null, null, clazz, request.getBody(), new CacheSuccessListener(this, callback, request),
					new CacheErrorListener(this, callback));
				gsonRequest = lastRequest;
			} else {
				Logger.error("CommonRequest", "----->request from cache");
				// The callback runs on the calling thread before this method returns null. A
				// missing file reports 998, and bad bytes or JSON report 997.
				byte[] cachedResponse = CacheHelper.readFile(buildCachePath(request.mCachePath, request.getBody()));
				try {
					if (cachedResponse != null) {
						String jsonString = new String(cachedResponse, "UTF-8");
						Logger.error("CommonRequest", "----->cache jsonString: " + jsonString);
						callback.onSuccess(new Gson().fromJson(jsonString, clazz));
					} else {
						callback.onError(998);
					}
				} catch (Exception e) {
					e.printStackTrace();
					callback.onError(997);
				}
			}
		}
		return gsonRequest;
	}
}
