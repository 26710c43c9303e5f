/*
 * Passes the parsed response of a GET straight to the caller's callback, with nothing cached.
 */
package com.briroto.share.network.request;

import com.android.volley.Response;

class FetchSuccessListener<T> implements Response.Listener<T> {

	final NetworkRequester requester;

	final ResponseCallback callback;

	FetchSuccessListener(NetworkRequester requester, ResponseCallback callback) {
		this.requester = requester;
		this.callback = callback;
	}

	@Override
	public void onResponse(T response) {
		callback.onSuccess(response);
	}
}
