/*
 * An endless-scroll hook for VideoDetailActivity's related video list. Each trigger at the list
 * end logs and calls requestRelatedVideos, while the paging offset is advanced by
 * RelativeVideoResponseListener.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.listener.EndlessScrollListener;
import com.briroto.share.utils.Logger;

// 列表加载更多监听器
class VideoDetailLoadMoreListener extends EndlessScrollListener {
    final VideoDetailActivity videoDetailActivity;

    VideoDetailLoadMoreListener(VideoDetailActivity activity) {
        videoDetailActivity = activity;
    }

    @Override
    public void onLoadMore() {
        Logger.info(VideoDetailActivity.TAG, "----->onLoadMore");
        videoDetailActivity.requestRelatedVideos();
    }
}
