package com.briroto.share.ui.explore;

import com.briroto.share.network.gsonbean.result.ResultVideoGroup;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.ArrayList;

// 相关视频请求回调
class RelativeVideoResponseListener implements ResponseCallback<ResultVideoGroup> {
    final VideoDetailActivity videoDetailActivity;

    /**
     * Pages related videos into the activity's relatedVideos list, using offset as the paging
     * cursor.
     */
    RelativeVideoResponseListener(VideoDetailActivity videodetailactivity) {
        videoDetailActivity = videodetailactivity;
    }

    @Override
    public void onError(int i) {
        Logger.error(VideoDetailActivity.TAG, (new StringBuilder()).append("----->onError requestRelativeVideo: ").append(i).toString());
        ToastUtils.showToast(videoDetailActivity.context, 0x7f07006f);
    }

    @Override
    public void onSuccess(ResultVideoGroup resultvideogroup) {
        Logger.info(VideoDetailActivity.TAG, "----->onResponse requestRelativeVideo");
        ArrayList arraylist;
        if (resultvideogroup == null || !"ok".equalsIgnoreCase(resultvideogroup.status)) {
            Logger.error(VideoDetailActivity.TAG, "----->requestRelativeVideo response null");
            ToastUtils.showToast(videoDetailActivity.context, 0x7f07006f);
            return;
        }
        arraylist = resultvideogroup.data;
        // Both null data and an empty list count as having no results.
        if (arraylist != null && arraylist.size() > 0) {
            Logger.info(VideoDetailActivity.TAG, (new StringBuilder()).append("----->videoList size: ").append(arraylist.size()).toString());
            videoDetailActivity.separatorView.setVisibility(0);
            // Offset 0 means a first load, so the old list is replaced; at any later offset the
            // page is appended.
            if (videoDetailActivity.offset == 0) {
                videoDetailActivity.relatedVideos.clear();
            }
            videoDetailActivity.relatedVideos.addAll(arraylist);
            // The cursor moves by a fixed 30 whatever the page size, e.g. 30 to 60 even if only 12
            // items came back.
            videoDetailActivity.offset = videoDetailActivity.offset + 30;
            videoDetailActivity.relatedAdapter.notifyDataSetChanged();
        } else {
            Logger.info(VideoDetailActivity.TAG, "----->data size 0");
            // An empty page hides the separator and clears the list only on a first load; an empty
            // later page leaves the shown list alone.
            if (videoDetailActivity.offset == 0) {
                videoDetailActivity.separatorView.setVisibility(8);
                videoDetailActivity.relatedVideos.clear();
                videoDetailActivity.relatedAdapter.notifyDataSetChanged();
            }
        }
    }
}
