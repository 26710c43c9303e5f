/*
 * Scroll listener that asks SearchVideoResultFragment for the next page of search results whenever
 * EndlessScrollListener signals load-more.
 */
package com.briroto.share.ui.search;

import com.briroto.share.listener.EndlessScrollListener;
import com.briroto.share.utils.Logger;

class VideoResultLoadMoreListener extends EndlessScrollListener {

    final SearchVideoResultFragment fragment;

    VideoResultLoadMoreListener(SearchVideoResultFragment fragment) {
        super();
        this.fragment=fragment;
    }

    @Override
    public void onLoadMore() {
        Logger.info(fragment.TAG, "----->onLoadMore");
        // Skip while the refresh spinner shows, so load-more does not start a request alongside a
        // refresh; SearchVideoCallback clears the spinner on every reply.
        if (!fragment.mSwipeRefreshLayout.isRefreshing()) {
            fragment.requestSearchVideo(fragment.keyword);
        }
    }
}
