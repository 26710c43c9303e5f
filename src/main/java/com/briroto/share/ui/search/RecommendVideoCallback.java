/*
 * Handles the reply to the recommended-videos request for SearchVideoResultFragment. An "ok" reply
 * replaces the fragment's shared videos list and refreshes its adapter. The no-data view is then
 * shown when the list ends up empty and hidden otherwise. An error, a null reply or a reply whose
 * status is not "ok" logs and shows a toast, and leaves the list and views as they were.
 */
package com.briroto.share.ui.search;

import android.view.View;

import com.briroto.share.R;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.gsonbean.result.ResultVideoGroup;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.ArrayList;

class RecommendVideoCallback implements ResponseCallback<ResultVideoGroup> {

    /**
     * Fragment whose videos list, adapter, no-data view, context and TAG this callback reads and
     * writes directly.
     */
    final SearchVideoResultFragment fragment;

    RecommendVideoCallback(SearchVideoResultFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onError(int errCode) {
        Logger.error(fragment.TAG, "----->onError requestRecommendVideo: " + errCode);
        ToastUtils.showToast(fragment.context, R.string.upload_error_tips);
    }

    @Override
    public void onSuccess(ResultVideoGroup response) {
        Logger.info(fragment.TAG, "----->onResponse requestRecommendVideo");
        // The status match ignores case, so "OK" passes too; a null response goes to the error
        // branch instead of being dereferenced.
        if (response != null && "ok".equalsIgnoreCase(response.status)) {
            ArrayList<VideoInfo> data = response.data;
            if (data != null && data.size() > 0) {
                // 拉取数据成功
                Logger.info(fragment.TAG, "----->videoList size: " + data.size());
                // Clear before adding so the recommendations replace whatever search results were
                // listed instead of being appended to them.
                fragment.videos.clear();
                fragment.videos.addAll(data);
                fragment.adapter.notifyDataSetChanged();
            } else {
                Logger.info(fragment.TAG, "----->data size 0");
                // A null or empty list still clears the old entries, so stale videos do not stay
                // on screen.
                fragment.videos.clear();
                fragment.adapter.notifyDataSetChanged();
            }
            // Visibility follows the final list size, so both branches share one rule.
            if (fragment.videos.size() <= 0) {
                fragment.mNoDataView.setVisibility(View.VISIBLE);
            } else {
                fragment.mNoDataView.setVisibility(View.GONE);
            }
        } else {
            Logger.error(fragment.TAG, "----->requestRecommendVideo response null");
            ToastUtils.showToast(fragment.context, R.string.upload_error_tips);
        }
    }
}
