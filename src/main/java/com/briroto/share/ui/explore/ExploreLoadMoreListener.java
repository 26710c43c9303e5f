/*
 * Connects endless scrolling on the explore page to ExploreFragment.requestRecommendVideos. The
 * paging cursor, recommendOffset, is advanced by RecommendVideoResponseListener.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.listener.EndlessScrollListener;
import com.briroto.share.utils.Logger;

// 列表加载更多监听器
class ExploreLoadMoreListener extends EndlessScrollListener {
    final ExploreFragment exploreFragment;

    ExploreLoadMoreListener(ExploreFragment fragment) {
        exploreFragment = fragment;
    }

    @Override
    public void onLoadMore() {
        Logger.info(ExploreFragment.TAG, "----->onLoadMore");
        exploreFragment.requestRecommendVideos();
    }

}
