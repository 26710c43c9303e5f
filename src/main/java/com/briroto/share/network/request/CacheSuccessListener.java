/*
 * Handles success for a POST with a cache path: the caller's callback gets the parsed object
 * first, then a new thread runs CacheWriteTask to store the raw response.
 */
package com.briroto.share.network.request;

import com.android.volley.Response;

class CacheSuccessListener<T> implements Response.Listener<T> {

	final NetworkRequester requester;

	final ResponseCallback callback;

	final PostRequest request;

	CacheSuccessListener(NetworkRequester requester, ResponseCallback callback, PostRequest request) {
		this.requester = requester;
		this.callback = callback;
		this.request = request;
	}

	@Override
	public void onResponse(T response) {
		callback.onSuccess(response);
		new Thread(new CacheWriteTask(this)).start();
	}
}
