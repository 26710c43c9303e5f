/*
 * Handles the reply to an uncollect request from VideoUncollectListener. An ok reply hides the
 * uncollect control, shows the collect one and records state 0 in AppConfig.videoCollectStates; a
 * failed or non-ok reply shows a toast.
 */
package com.briroto.share.ui.mine.adapter;

import android.view.View;

import com.briroto.share.AppConfig;
import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

class VideoUncollectCallback implements ResponseCallback<CommonResult> {
    
    final VideoUncollectListener listener;
    
    VideoUncollectCallback(VideoUncollectListener clickListener) {
        super();
        listener = clickListener;
    }
    
    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(listener.adapter.context, listener.adapter.context.getResources().getString(R.string.common_network_unavaliable));
    }
    
    @Override
    public void onSuccess(CommonResult commonResult) {
        // A null reply, a null status or any status other than ok, compared without regard to
        // case, shows the server error toast and leaves the state unchanged.
        if (commonResult != null && commonResult.status != null && commonResult.status.equalsIgnoreCase("ok")) {
            listener.holder.uncollectContainer.setVisibility(View.GONE);
            listener.holder.collectContainer.setVisibility(View.VISIBLE);
            // Storing 0 makes the next fillHolder for this video show the collect control.
            AppConfig.videoCollectStates.put(listener.video.videoID, 0);
        } else {
            ToastUtils.showToast(listener.adapter.context, listener.adapter.context.getResources().getString(R.string.common_server_error));
        }
    }
}
