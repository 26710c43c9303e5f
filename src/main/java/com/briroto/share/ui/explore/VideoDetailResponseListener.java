/*
 * Loads one video's details into VideoDetailActivity. An ok reply stores its data in videoInfo and
 * then redraws through renderVideoDetail. An error code, a null reply or any other status only
 * logs and shows a toast.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.network.gsonbean.result.ResultVideoDetail;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

// 视频详情数据请求回调
class VideoDetailResponseListener implements ResponseCallback<ResultVideoDetail> {
    final VideoDetailActivity videoDetailActivity;
    VideoDetailResponseListener(VideoDetailActivity videodetailactivity) {
        videoDetailActivity = videodetailactivity;
    }

    @Override
    public void onError(int i) {
        Logger.error(VideoDetailActivity.TAG, (new StringBuilder()).append("----->onError requestVideoDetail: ").append(i).toString());
        ToastUtils.showToast(videoDetailActivity.context, 0x7f07006f);
    }

    @Override
    public void onSuccess(ResultVideoDetail resultvideodetail) {
        Logger.info(VideoDetailActivity.TAG, "----->onResponse requestVideoDetail");
        // The null check precedes the status read, so a null reply ends in the toast rather than
        // throwing.
        if (resultvideodetail == null || !"ok".equalsIgnoreCase(resultvideodetail.status)) {
            Logger.error(VideoDetailActivity.TAG, "----->requestVideoDetail response null");
            ToastUtils.showToast(videoDetailActivity.context, 0x7f07006f);
        } else {
            // renderVideoDetail takes no argument, so videoInfo must be stored before it is
            // called.
            videoDetailActivity.videoInfo = resultvideodetail.data;
            videoDetailActivity.renderVideoDetail();
        }
    }
}
