/*
 * Handles one page of keyword search results for SearchVideoResultFragment, using the fragment's
 * offset both as the page cursor and as the first-page flag. A non-empty page is appended to
 * videos, clearing it first when offset is 0, and then moves the offset forward and re-attaches
 * the load-more scroll listener. An empty first page clears the list, shows the no-result view,
 * detaches load-more and falls back to requestRecommendVideos, whose callback fills the same list.
 * Both onError and every path through onSuccess turn off the pull-to-refresh spinner.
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

class SearchVideoCallback implements ResponseCallback<ResultVideoGroup> {

    final SearchVideoResultFragment fragment;

    SearchVideoCallback(SearchVideoResultFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onError(int errCode) {
        Logger.error(fragment.TAG, "----->onError requestSearchVideo: " + errCode);
        // Stop the spinner on failure too; VideoResultLoadMoreListener skips loading while the
        // spinner is on, so leaving it on would block further pages.
        fragment.mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showToast(fragment.context, R.string.upload_error_tips);
    }

    @Override
    public void onSuccess(ResultVideoGroup response) {
        Logger.info(fragment.TAG, "----->onResponse requestSearchVideo ");
        // Hide the no-data view up front; only the recommendation path shows it again.
        fragment.mNoDataView.setVisibility(View.GONE);
        if (response != null && "ok".equalsIgnoreCase(response.status)) {
            fragment.mNoResultView.setVisibility(View.GONE);
            ArrayList<VideoInfo> data = response.data;
            if (data != null && data.size() > 0) {
                Logger.info(fragment.TAG, "----->videoList size: " + data.size());
                // Removing before adding keeps a single registration of the same listener, so
                // repeated pages do not stack duplicate scroll callbacks.
                fragment.mVideoResultRecyclerView.removeOnScrollListener(fragment.scrollListener);
                fragment.mVideoResultRecyclerView.addOnScrollListener(fragment.scrollListener);
                // Offset 0 marks a fresh search, so old results are dropped; later pages append to
                // them.
                if (fragment.offset == 0) {
                    fragment.videos.clear();
                }
                fragment.videos.addAll(data);
                // The offset moves forward by the page size per non-empty page: 0, then 30, then 60.
                fragment.offset += fragment.pageSize;
                fragment.adapter.notifyDataSetChanged();
            } else {
                Logger.info(fragment.TAG, "----->data size 0");
                // An empty page at an offset above 0 just means no more results: the list stays as
                // it is and load-more stays attached.
                if (fragment.offset == 0) {
                    fragment.videos.clear();
                    fragment.adapter.notifyDataSetChanged();
                    fragment.mNoResultView.setVisibility(View.VISIBLE);
                    // Detach load-more so that scrolling through the recommendations does not fire
                    // further keyword searches.
                    fragment.mVideoResultRecyclerView.removeOnScrollListener(fragment.scrollListener);
                    fragment.requestRecommendVideos();
                }
            }
        } else {
            Logger.error(fragment.TAG, "----->requestSearchVideo response null");
            ToastUtils.showToast(fragment.context, R.string.upload_error_tips);
        }
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
