/*
 * Fills VideoDetailActivity.relatedVideos page by page, using the activity's offset as the cursor.
 * separatorView is shown whenever a page brings rows. Failures only log and toast, changing
 * neither the list nor the offset.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.gsonbean.result.ResultVideoGroup;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.ArrayList;

// 相关视频请求回调
class RelativeVideoResponseListener implements ResponseCallback<ResultVideoGroup> {
    final VideoDetailActivity videoDetailActivity;

    RelativeVideoResponseListener(VideoDetailActivity activity) {
        videoDetailActivity = activity;
    }

    @Override
    public void onError(int error) {
        Logger.error(VideoDetailActivity.TAG, (new StringBuilder()).append("----->onError requestRelativeVideo: ").append(error).toString());
        ToastUtils.showToast(videoDetailActivity.context, 0x7f07006f);
    }

    @Override
    public void onSuccess(ResultVideoGroup result) {
        Logger.info(VideoDetailActivity.TAG, "----->onResponse requestRelativeVideo");
        ArrayList<VideoInfo> videos;
        // Null is tested before status, so a missing reply ends in the toast, not an exception.
        if (result == null || !"ok".equalsIgnoreCase(result.status)) {
            Logger.error(VideoDetailActivity.TAG, "----->requestRelativeVideo response null");
            ToastUtils.showToast(videoDetailActivity.context, 0x7f07006f);
            return;
        }
        videos = result.data;
        if (videos != null && videos.size() > 0) {
            Logger.info(VideoDetailActivity.TAG, (new StringBuilder()).append("----->videoList size: ").append(videos.size()).toString());
            // The separator appears once any page has rows. It is hidden again only by an empty
            // first page.
            videoDetailActivity.separatorView.setVisibility(View.VISIBLE);
            // Offset 0 means the first page for this screen, so stale rows are dropped before
            // adding.
            if (videoDetailActivity.offset == 0) {
                videoDetailActivity.relatedVideos.clear();
            }
            videoDetailActivity.relatedVideos.addAll(videos);
            // The cursor moves by the page size whatever came back, e.g. 30 to 60 even if only 12
            // items came back.
            videoDetailActivity.offset = videoDetailActivity.offset + videoDetailActivity.pageSize;
            videoDetailActivity.relatedAdapter.notifyDataSetChanged();
        } else {
            Logger.info(VideoDetailActivity.TAG, "----->data size 0");
            if (videoDetailActivity.offset == 0) {
                // An empty reply at offset 0 hides the separator and clears the list. An empty
                // later page changes nothing, offset included.
                videoDetailActivity.separatorView.setVisibility(View.GONE);
                videoDetailActivity.relatedVideos.clear();
                videoDetailActivity.relatedAdapter.notifyDataSetChanged();
            }
        }
    }
}
