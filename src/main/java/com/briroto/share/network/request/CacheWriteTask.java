package com.briroto.share.network.request;

import com.briroto.share.utils.CacheHelper;

/**
 * The cache path is rebuilt from the same mCachePath and body that the offline read uses, so the
 * keys match. The bytes come from requester.lastRequest, not from this listener's own request.
 */
class CacheWriteTask implements Runnable {

	final CacheSuccessListener cacheWriter;

	CacheWriteTask(CacheSuccessListener cacheWriter) {
		this.cacheWriter = cacheWriter;
	}

	@Override
	public void run() {
		// getCachedBody is null when the server returned 701/702/703, so no valid data is saved
		// for those replies.
		CacheHelper.writeFile(cacheWriter.requester.buildCachePath(cacheWriter.request.mCachePath, cacheWriter
			.request.getBody()), cacheWriter.requester.lastRequest.getCachedBody());
	}
}
