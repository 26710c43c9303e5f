/*
 * Completes an uncollect request from VideoDetailActivity. An "ok" status stores 0 for the video
 * id in the static AppConfig.videoCollectStates map, clears videoInfo.isCollection and redraws the
 * collect button. A null result, any other status or an error only shows a toast and keeps the
 * collected state.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.AppConfig;
import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

class UncollectVideoCallback implements ResponseCallback<CommonResult> {

    final VideoDetailActivity activity;

    UncollectVideoCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int error) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.collect_error));
    }

    @Override
    public void onSuccess(CommonResult result) {
        if (result != null && result.status != null && result.status.equalsIgnoreCase("ok")) {
            // The 0 here mirrors the 1 that CollectVideoCallback stores.
            AppConfig.videoCollectStates.put(activity.videoInfo.videoID, 0);
            activity.videoInfo.isCollection = 0;
            activity.refreshCollectState();
        } else {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.uncollect_error));
        }
    }
}
