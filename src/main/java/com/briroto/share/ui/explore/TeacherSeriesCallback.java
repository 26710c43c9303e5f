/*
 * Applies one page of videos from the server to TeacherSeriesVideoActivity's shared videos list,
 * offset and adapter. An offset of 0 marks a first page, so a pull-to-refresh, which resets the
 * offset, replaces the list rather than appending to it; later pages append. Both the error path
 * and the success path stop the spinner, and success also shows or hides the no-data view.
 */
package com.briroto.share.ui.explore;

import android.text.TextUtils;
import android.view.View;

import com.briroto.share.network.gsonbean.result.TeacherSeriesVideoResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;

class TeacherSeriesCallback implements ResponseCallback<TeacherSeriesVideoResult> {

    final TeacherSeriesVideoActivity activity;

    TeacherSeriesCallback(TeacherSeriesVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int error) {
        // Stopping the spinner matters, because TeacherSeriesLoadMoreListener loads nothing while
        // it spins.
        ErrorMessages.getInstance().showError(error, activity.context);
        activity.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(TeacherSeriesVideoResult result) {
        try {
            // A finishing activity or a null result leaves everything untouched, the spinner
            // included.
            if (!activity.isFinishing() && result != null) {
                if (!TextUtils.isEmpty(result.mStatus) && result.mStatus.equalsIgnoreCase("ok")) {
                    int count = result.mData.size();

                    if (activity.offset == 0) {
                        activity.videos.clear();
                    }

                    if (count > 0) {
                        // Advances by the page size per non-empty page: after pages of 20 and 7
                        // items the offset is 40.
                        activity.offset += activity.pageSize;
                        activity.videos.addAll(result.mData);
                        activity.adapter.notifyDataSetChanged();
                    } else if (activity.offset == 0) {
                        activity.videos.clear();
                        activity.adapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-ok status keeps the current list and offset.
                    ErrorMessages.getInstance().showError(result.mErrorCode, activity.context);
                }
                activity.mNoDataView.setVisibility(activity.videos.size() > 0 ? View.GONE : View.VISIBLE);
                activity.mSwipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
