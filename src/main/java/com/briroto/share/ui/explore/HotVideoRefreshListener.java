/*
 * A pull-to-refresh hook for HotVideoActivity that logs the gesture and hands all reload work to
 * refreshVideos.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.utils.Logger;

// 列表刷新监听器
class HotVideoRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

    final HotVideoActivity hotVideoActivity;

    HotVideoRefreshListener(HotVideoActivity activity) {
        hotVideoActivity = activity;
    }

    @Override
    public void onRefresh() {
        Logger.info(HotVideoActivity.TAG, "----->onRefresh");
        hotVideoActivity.refreshVideos();
    }
}
