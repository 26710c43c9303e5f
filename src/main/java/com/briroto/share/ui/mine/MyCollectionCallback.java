package com.briroto.share.ui.mine;

import android.view.View;

import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.UserCollectionVideosResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

/**
 * Handles one page of the user's collected videos and updates the list, the empty view and the
 * pull-to-refresh spinner on the hosting activity.
 */
class MyCollectionCallback implements ResponseCallback<UserCollectionVideosResult> {
    
    final MyCollectionActivity activity;
    
    MyCollectionCallback(MyCollectionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onError(int errorCode) {
        // The spinner is stopped first so a failed request never leaves it running; the empty view
        // is then shown only when the list holds nothing.
        activity.swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showToast(activity.context, activity.getResources().getString(R.string.common_network_unavaliable));
        activity.noDataView.setVisibility(activity.videoList.isEmpty() ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public void onSuccess(UserCollectionVideosResult result) {
        // Once the activity is finishing, the response is dropped and no view is touched.
        if (activity.isFinishing()) {
            return;
        }
        if (result == null || result.status == null || !result.status.equalsIgnoreCase("ok")) {
            ToastUtils.showToast(activity.context, activity.getResources().getString(R.string.common_server_error));
        } else {
            // an offset of 0 means the first page was loaded
            if (activity.offset == 0) {
                activity.videoList.clear();
            }
            if (result.data != null && result.data.size() > 0) {
                activity.noDataView.setVisibility(View.GONE);
                activity.videoList.addAll(result.data);
                // Every entry in the whole list is marked, not only the new page, since all of
                // them came from the collection request.
                for (int i = 0; i < activity.videoList.size(); i++) {
                    activity.videoList.get(i).isCollection = 1;
                }
            } else {
                // An empty later page keeps the rows already shown.
                if (activity.offset == 0) {
                    activity.noDataView.setVisibility(View.VISIBLE);
                }
            }
            // The offset advances on every ok response, so a failed page is asked for again. For
            // example, with a pageSize of 10 it goes 0, 10, 20.
            activity.offset += activity.pageSize;
        }
        activity.adapter.notifyDataSetChanged();
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
