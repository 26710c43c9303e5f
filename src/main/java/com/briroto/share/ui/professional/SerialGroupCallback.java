/*
 * Loads the serial-group list for a VideoDirectoryActivity. An "ok" reply is converted by the
 * activity's toSerialData, stored in serialData and handed to the adapter. The no-data view is
 * shown when that list is null or empty and hidden otherwise. A null reply, another status or a
 * transport error is logged and shows a toast from one string resource.
 */
package com.briroto.share.ui.professional;

import android.view.View;

import com.briroto.share.network.gsonbean.result.ResultSerialGroup;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

class SerialGroupCallback implements ResponseCallback<ResultSerialGroup> {
    final VideoDirectoryActivity activity;

    SerialGroupCallback(VideoDirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResultSerialGroup response) {
        Logger.info(VideoDirectoryActivity.TAG, "----->onResponse requestSerialDirectory");
        // Calling equalsIgnoreCase on the literal means a missing status simply fails the test
        // instead of throwing.
        if (response != null && "ok".equalsIgnoreCase(response.status)) {
            activity.serialData = activity.toSerialData(response.data);
            // If the conversion yields null, the adapter keeps its previous list, but the check
            // below still shows the no-data view.
            if (activity.serialData != null) {
                Logger.info(VideoDirectoryActivity.TAG, "----->mSerialData size: " + activity.serialData.size());
                activity.adapter.setSerials(activity.serialData);
            }
            if (activity.serialData == null || activity.serialData.size() <= 0) {
                activity.mNoDataView.setVisibility(View.VISIBLE);
            } else {
                activity.mNoDataView.setVisibility(View.GONE);
            }
        } else {
            Logger.error(VideoDirectoryActivity.TAG, "----->requestSerialDirectory response null");
            ToastUtils.showToast(activity.context, 2131165295);
        }
    }

    @Override
    public void onError(int error) {
        Logger.error(VideoDirectoryActivity.TAG, "----->onError requestSerialDirectory: " + error);
        ToastUtils.showToast(activity.context, 2131165295);
    }
}
