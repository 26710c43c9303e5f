/*
 * Merges a page of hot videos into HotVideoActivity's videoList. The activity's offset chooses
 * between replacing and appending, and it advances after each page that has data. An error code, a
 * null result or a non-ok status all show the same toast and leave the list untouched. Every reply
 * or error ends by stopping the refresh spinner.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.gsonbean.result.ResultVideoGroup;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.ArrayList;

// 热点视频数据请求回调
class HotVideoResponseListener implements ResponseCallback<ResultVideoGroup> {
    final HotVideoActivity hotVideoActivity;

    HotVideoResponseListener(HotVideoActivity activity) {
        hotVideoActivity = activity;
    }

    @Override
    public void onError(int error) {
        Logger.error(HotVideoActivity.TAG, (new StringBuilder()).append("----->onError requestHotVideo: ").append(error).toString());
        ToastUtils.showToast(hotVideoActivity.context, 0x7f07006f);
        hotVideoActivity.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(ResultVideoGroup result) {
        Logger.info(HotVideoActivity.TAG, "----->onResponse requestHotVideo");
        // The null test comes first, so status is never read from a null result.
        if (result == null || !"ok".equalsIgnoreCase(result.status)) {
            Logger.error(HotVideoActivity.TAG, "----->requestHotVideo response null");
            ToastUtils.showToast(hotVideoActivity.context, 0x7f07006f);
        } else {
            ArrayList<VideoInfo> videos = result.data;
            if (videos != null && videos.size() > 0) {
                Logger.info(HotVideoActivity.TAG, (new StringBuilder()).append("----->videoList size: ").append(videos.size()).toString());
                // Offset 0 marks a fresh load, so old rows go before the new page is added.
                if (hotVideoActivity.offset == 0)
                    hotVideoActivity.videoList.clear();
                hotVideoActivity.videoList.addAll(videos);
                // The cursor moves by the page size for each page that has data.
                hotVideoActivity.offset = hotVideoActivity.offset + hotVideoActivity.pageSize;
                hotVideoActivity.videoAdapter.notifyDataSetChanged();
            } else {
                Logger.info(HotVideoActivity.TAG, "----->data size 0");
                // An empty later page keeps both the loaded rows and the offset, so the next load
                // asks for the same offset again.
                if (hotVideoActivity.offset == 0) {
                    hotVideoActivity.videoList.clear();
                    hotVideoActivity.videoAdapter.notifyDataSetChanged();
                }
            }
            // The empty view follows the list size after the merge, not the page size. An empty
            // later page therefore leaves it hidden while rows remain.
            if (hotVideoActivity.videoList.size() <= 0)
                hotVideoActivity.mNoDataView.setVisibility(View.VISIBLE);
            else
                hotVideoActivity.mNoDataView.setVisibility(View.GONE);
        }
        hotVideoActivity.mSwipeRefreshLayout.setRefreshing(false);
    }
}
