package com.briroto.share.network.request;

import com.android.volley.DefaultRetryPolicy;

/**
 * Lazily created, synchronized singleton holding the retry settings. Each call hands out a fresh
 * policy, since a policy counts its own retries and grows its own timeout.
 */
public class RetryPolicyHolder {

	private static RetryPolicyHolder INSTANCE = null;

	private DefaultRetryPolicy retryPolicy = null;

	private RetryPolicyHolder() {

		// 20-second timeout with 0 retries, so a failed request is never resent and the backoff
		// multiplier has no effect.
		retryPolicy = new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

	}

	public synchronized static RetryPolicyHolder getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new RetryPolicyHolder();
		}
		return INSTANCE;
	}

	public DefaultRetryPolicy getRetryPolicy() {
		return new DefaultRetryPolicy(retryPolicy.getCurrentTimeout(), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
	}
}
