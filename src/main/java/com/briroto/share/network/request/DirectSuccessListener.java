/*
 * Passes the parsed response of an uncached POST straight to the caller's callback, with no cache
 * write.
 */
package com.briroto.share.network.request;

import com.android.volley.Response;

class DirectSuccessListener<T> implements Response.Listener<T> {

	final NetworkRequester requester;

	final ResponseCallback callback;

	DirectSuccessListener(NetworkRequester requester, ResponseCallback callback) {
		this.requester = requester;
		this.callback = callback;
	}

	@Override
	public void onResponse(T response) {
		callback.onSuccess(response);
	}
}
