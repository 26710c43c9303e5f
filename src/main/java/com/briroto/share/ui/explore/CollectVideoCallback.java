/*
 * Completes a collect request from VideoDetailActivity. On an "ok" status it marks the video
 * collected in the static AppConfig.videoCollectStates map, keyed by video id, and in the
 * activity's videoInfo, then redraws the collect button. Any other outcome only shows an error
 * toast.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.AppConfig;
import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

class CollectVideoCallback implements ResponseCallback<CommonResult> {

    final VideoDetailActivity activity;

    CollectVideoCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int error) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.collect_error));
    }

    @Override
    public void onSuccess(CommonResult result) {
        if (result != null && result.status != null && result.status.equalsIgnoreCase("ok")) {
            // Stores 1 here; UncollectVideoCallback stores 0 under the same key.
            AppConfig.videoCollectStates.put(activity.videoInfo.videoID, 1);
            activity.videoInfo.isCollection = 1;
            activity.refreshCollectState();
        } else {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.uncollect_error));
        }
    }
}
