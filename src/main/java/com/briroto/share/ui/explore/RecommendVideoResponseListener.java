package com.briroto.share.ui.explore;

import com.briroto.share.network.gsonbean.result.ResultVideoGroup;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.ArrayList;

// 推荐视频数据请求回调
class RecommendVideoResponseListener implements ResponseCallback<ResultVideoGroup> {
    final ExploreFragment exploreFragment;

    /**
     * Pages recommended videos into the fragment's list using recommendOffset.
     */
    RecommendVideoResponseListener(ExploreFragment explorefragment) {
        exploreFragment = explorefragment;
    }

    @Override
    public void onError(int i) {
        Logger.error(ExploreFragment.TAG, (new StringBuilder()).append("----->onError requestRecommendVideo: ").append(i).toString());
        ToastUtils.showToast(exploreFragment.context, 0x7f07006f);
    }

    @Override
    public void onSuccess(ResultVideoGroup resultvideogroup) {
        Logger.info(ExploreFragment.TAG, "----->onResponse requestRecommendVideo");
        if (resultvideogroup == null || !"ok".equalsIgnoreCase(resultvideogroup.status)) {
            Logger.error(ExploreFragment.TAG, "----->requestRecommendVideo response null");
            ToastUtils.showToast(exploreFragment.context, 0x7f07006f);
            return;
        }
        ArrayList arraylist = resultvideogroup.data;
        if (arraylist != null && arraylist.size() > 0) {
            Logger.info(ExploreFragment.TAG, (new StringBuilder()).append("----->videoList size: ").append(arraylist.size()).toString());
            // A first page replaces the list and later pages are appended.
            if (exploreFragment.recommendOffset == 0)
                exploreFragment.recommendVideos.clear();
            exploreFragment.recommendVideos.addAll(arraylist);
            // The cursor moves by a fixed 10 per page with data, while a full refresh sets it to
            // the list size.
            exploreFragment.recommendOffset = exploreFragment.recommendOffset + 10;
            exploreFragment.recommendAdapter.notifyDataSetChanged();
        } else {
            Logger.info(ExploreFragment.TAG, "----->data size 0");
            // An empty first page empties the list; an empty later page keeps what is shown.
            if (exploreFragment.recommendOffset == 0) {
                exploreFragment.recommendVideos.clear();
                exploreFragment.recommendAdapter.notifyDataSetChanged();
            }
        }
    }
}
