/*
 * Reports a failed uncached POST to ResponseCallback.onError. It passes the server's HTTP status
 * when a response arrived, and 999 when none did, such as on no connection or timeout.
 */
package com.briroto.share.network.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DirectErrorListener implements Response.ErrorListener {

	final NetworkRequester requester;

	final ResponseCallback callback;

	DirectErrorListener(NetworkRequester requester, ResponseCallback callback) {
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
