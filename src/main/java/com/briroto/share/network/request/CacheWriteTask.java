/*
 * Writes NetworkRequester.lastRequest's raw response bytes to the file that buildCachePath derives
 * from the request's cache path and JSON body.
 */
package com.briroto.share.network.request;

import com.briroto.share.utils.CacheHelper;

class CacheWriteTask implements Runnable {

	final CacheSuccessListener listener;

	CacheWriteTask(CacheSuccessListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		CacheHelper.writeFile(listener.requester.buildCachePath(listener.request.mCachePath, listener
			.request.getBody()), listener.requester.lastRequest.getCachedBody());
	}
}
