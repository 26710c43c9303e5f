/*
 * Applies the explore response to ExploreFragment. An ok status replaces the recommended, hot,
 * foreign and banner lists wholesale, redraws each section and restarts the banner timer. The
 * refresh spinner is stopped after any reply or error.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.network.gsonbean.result.ExploreResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;

// 获取发现数据监听
class ExploreDataResponseListener implements ResponseCallback<ExploreResult> {
    final ExploreFragment exploreFragment;

    ExploreDataResponseListener(ExploreFragment fragment) {
        exploreFragment = fragment;
    }

    @Override
    public void onError(int error) {
        Logger.error(exploreFragment.logTag(), (new StringBuilder()).append("error code: ").append(error).toString());
        exploreFragment.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(ExploreResult result) {
        Logger.info(exploreFragment.logTag(), (new StringBuilder()).append("result: ").append(result).toString());
        if ("ok".equalsIgnoreCase(result.status)) {
            exploreFragment.recommendVideos.clear();
            exploreFragment.recommendVideos.addAll(result.recommendList);
            // Recommended paging resumes from the count just received. For example, 10 items set
            // recommendOffset to 10, so RecommendVideoResponseListener appends after them.
            exploreFragment.recommendOffset = exploreFragment.recommendVideos.size();
            exploreFragment.hotVideos.clear();
            exploreFragment.hotVideos.addAll(result.hotList);
            exploreFragment.foreignList.clear();
            exploreFragment.foreignList.addAll(result.foreignList);
            exploreFragment.banners.clear();
            exploreFragment.banners.addAll(result.bannerList);
            exploreFragment.recommendAdapter.notifyDataSetChanged();
            exploreFragment.showHotVideos();
            exploreFragment.showForeignSeries();
            exploreFragment.bannerAdapter.notifyDataSetChanged();
            // The indicator is rebuilt for the new banner count at page 0 before the timer starts,
            // so auto-scroll wraps against the fresh size.
            exploreFragment.mBannerIndicate.initIndicator(exploreFragment.banners.size(), 0);
            exploreFragment.startBannerTimer();
        }
        // This runs for non-ok statuses too, so the spinner never outlives a reply.
        exploreFragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
