/*
 * Appends one page of a teacher's videos to a TeacherDetailActivity on an "ok" reply. The offset
 * advances by the page size, the videos are added, the server's total is stored and the pager is
 * refreshed. Transport errors and other statuses change nothing.
 */
package com.briroto.share.ui.professional;

import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.gsonbean.result.VideosOfTeacherResult;
import com.briroto.share.network.request.ResponseCallback;

import java.util.ArrayList;

class VideosOfTeacherCallback implements ResponseCallback<VideosOfTeacherResult> {
    final TeacherDetailActivity activity;

    VideosOfTeacherCallback(TeacherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VideosOfTeacherResult result) {
        if ("ok".equalsIgnoreCase(result.status)) {
            ArrayList<VideoInfo> newVideos = result.videoList;
            // An offset of 20 plus a 10-video page gives 30.
            activity.videoOffset += newVideos.size();
            activity.videos.addAll(newVideos);
            // videoCount takes the server's total video count, not the number loaded so far.
            activity.videoCount = result.videoCount;
            activity.pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int error) {

    }
}
