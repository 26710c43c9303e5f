/*
 * Reports a failed POST that has a cache path to ResponseCallback.onError. It passes the HTTP
 * status when Volley received a response, and 999 when it received none, as on a timeout.
 */
package com.briroto.share.network.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CacheErrorListener implements Response.ErrorListener {

	final NetworkRequester requester;

	final ResponseCallback callback;

	CacheErrorListener(NetworkRequester requester, ResponseCallback callback) {
		this.requester = requester;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (error != null && error.networkResponse != null) {
			callback.onError(error.networkResponse.statusCode);
		} else {
			callback.onError(999);
		}
	}
}
