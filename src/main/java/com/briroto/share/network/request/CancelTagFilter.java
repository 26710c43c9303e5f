/*
 * Selects queued requests whose tag, read as text, matches a given string ignoring case, for use
 * with RequestQueue.cancelAll.
 */
package com.briroto.share.network.request;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

class CancelTagFilter implements RequestQueue.RequestFilter {

    final VolleyHelper helper;
    final String tag;

    CancelTagFilter(VolleyHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public boolean apply(Request<?> request) {
        boolean result = false;
        // An empty or null tag matches nothing, so cancelAll with it cancels no request; for
        // example, "home" matches a request tagged "HOME".
        if (!TextUtils.isEmpty(tag)) {
            Object requestTag = request.getTag();
            if (requestTag != null) {
                result = tag.equalsIgnoreCase(requestTag.toString());
            }
        }
        return result;
    }

}
