/*
 * Handles the reply to a DirectoryDetailActivity's directory video request, filling the activity's
 * video list and pager on an "ok" status and otherwise showing a failure toast.
 */
package com.briroto.share.ui.professional;

import com.briroto.share.network.gsonbean.result.ResultDirectoryVideoGroup;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

class DirectoryVideosCallback implements ResponseCallback<ResultDirectoryVideoGroup> {
    final DirectoryDetailActivity activity;

    DirectoryVideosCallback(DirectoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResultDirectoryVideoGroup result) {
        Logger.info(DirectoryDetailActivity.TAG, "----->onResponse getVideoByDirectoryId");
        // The directory's videos replace the pages; any other status shows the list failure
        // message.
        if (result != null && "ok".equalsIgnoreCase(result.status)) {
            // Clearing first means a null data list leaves the list empty, and the adapter is
            // still notified, so the pager drops its old pages.
            activity.videos.clear();
            if (result.data != null) {
                activity.videos.addAll(result.data);
            }
            activity.pagerAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(activity.context, 2131165295);
        }
    }

    @Override
    public void onError(int error) {
        Logger.error(DirectoryDetailActivity.TAG, "----->onError getVideoByDirectoryId: " + error);
        // A request error shows the same toast as a non-ok status. Only the error code is logged.
        ToastUtils.showToast(activity.context, 2131165295);
    }
}
