/*
 * Merges pages of recommended videos into ExploreFragment.recommendVideos, paging by
 * recommendOffset. ExploreDataResponseListener seeds that offset with the size of the first load.
 * This listener touches no refresh spinner and no empty view.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.gsonbean.result.ResultVideoGroup;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.ArrayList;

// 推荐视频数据请求回调
class RecommendVideoResponseListener implements ResponseCallback<ResultVideoGroup> {
    final ExploreFragment exploreFragment;

    RecommendVideoResponseListener(ExploreFragment fragment) {
        exploreFragment = fragment;
    }

    @Override
    public void onError(int error) {
        Logger.error(ExploreFragment.TAG, (new StringBuilder()).append("----->onError requestRecommendVideo: ").append(error).toString());
        // The list and recommendOffset stay unchanged on an error code.
        ToastUtils.showToast(exploreFragment.context, 0x7f07006f);
    }

    @Override
    public void onSuccess(ResultVideoGroup result) {
        Logger.info(ExploreFragment.TAG, "----->onResponse requestRecommendVideo");
        if (result == null || !"ok".equalsIgnoreCase(result.status)) {
            Logger.error(ExploreFragment.TAG, "----->requestRecommendVideo response null");
            ToastUtils.showToast(exploreFragment.context, 0x7f07006f);
            // A null or non-ok reply returns early, leaving both the list and recommendOffset as
            // they were.
            return;
        }
        ArrayList<VideoInfo> videos = result.data;
        if (videos != null && videos.size() > 0) {
            Logger.info(ExploreFragment.TAG, (new StringBuilder()).append("----->videoList size: ").append(videos.size()).toString());
            // Offset 0 means no page is loaded yet, so stale rows are dropped first.
            if (exploreFragment.recommendOffset == 0)
                exploreFragment.recommendVideos.clear();
            exploreFragment.recommendVideos.addAll(videos);
            // The step is a fixed 10 per non-empty page, whatever its length. For example, after a
            // first load of 10, a page of 4 moves the offset from 10 to 20.
            exploreFragment.recommendOffset = exploreFragment.recommendOffset + 10;
            exploreFragment.recommendAdapter.notifyDataSetChanged();
        } else {
            Logger.info(ExploreFragment.TAG, "----->data size 0");
            // Only an empty reply at offset 0 clears the list. An empty later page keeps the
            // loaded rows and the offset.
            if (exploreFragment.recommendOffset == 0) {
                exploreFragment.recommendVideos.clear();
                exploreFragment.recommendAdapter.notifyDataSetChanged();
            }
        }
    }
}
