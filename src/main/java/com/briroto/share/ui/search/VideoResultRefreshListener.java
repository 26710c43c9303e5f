/*
 * Pull-to-refresh handler: each pull passes the fragment's current keyword to its search method,
 * whereas load-more calls requestSearchVideo directly.
 */
package com.briroto.share.ui.search;

import android.support.v4.widget.SwipeRefreshLayout;

import com.briroto.share.utils.Logger;

class VideoResultRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final SearchVideoResultFragment fragment;

    VideoResultRefreshListener(SearchVideoResultFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onRefresh() {
        Logger.info(fragment.TAG, "----->onRefresh");
        fragment.search(fragment.keyword);
    }
}
