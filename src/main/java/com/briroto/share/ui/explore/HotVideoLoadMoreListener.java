/*
 * An endless-scroll hook for HotVideoActivity that requests the next page only when
 * pull-to-refresh is not running.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.listener.EndlessScrollListener;
import com.briroto.share.utils.Logger;

// 视频列表加载更多监听器
class HotVideoLoadMoreListener extends EndlessScrollListener {
    final HotVideoActivity hotVideoActivity;

    HotVideoLoadMoreListener(HotVideoActivity activity) {
        hotVideoActivity = activity;
    }

    @Override
    public void onLoadMore() {
        Logger.info(HotVideoActivity.TAG, "----->onLoadMore");
        // Skipping here keeps a next-page request from running alongside a reload of the list.
        if (!hotVideoActivity.mSwipeRefreshLayout.isRefreshing())
            hotVideoActivity.loadMoreVideos();
    }
}
