/*
 * Handles the reply to a collect request from VideoCollectListener, reaching the adapter, holder
 * and video through that listener. An ok reply shows the uncollect control and records state 1 in
 * AppConfig.videoCollectStates; any other reply or an error shows a toast.
 */
package com.briroto.share.ui.mine.adapter;

import android.view.View;

import com.briroto.share.AppConfig;
import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

class VideoCollectCallback implements ResponseCallback<CommonResult> {
    
    final VideoCollectListener listener;
    
    VideoCollectCallback(VideoCollectListener clickListener) {
        super();
        listener = clickListener;
    }
    
    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(listener.adapter.context, listener.adapter.context.getResources().getString(R.string.common_network_unavaliable));
    }
    
    @Override
    public void onSuccess(CommonResult commonResult) {
        // The status must be ok, compared without regard to case; a null reply or a null status
        // counts as a server error.
        if (commonResult != null && commonResult.status != null && commonResult.status.equalsIgnoreCase("ok")) {
            // The holder is the one captured when the click listener was made.
            listener.holder.uncollectContainer.setVisibility(View.VISIBLE);
            listener.holder.collectContainer.setVisibility(View.GONE);
            AppConfig.videoCollectStates.put(listener.video.videoID, 1);
        } else {
            ToastUtils.showToast(listener.adapter.context, listener.adapter.context.getResources().getString(R.string.common_server_error));
        }
    }
}
