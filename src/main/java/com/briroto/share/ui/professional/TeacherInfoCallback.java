/*
 * Fills a TeacherDetailActivity with teacher details. On an "ok" status it stores the info, shows
 * the teacher's name in the toolbar and refreshes the pager before calling loadVideos. Transport
 * errors and other statuses change nothing.
 */
package com.briroto.share.ui.professional;

import com.briroto.share.network.gsonbean.result.TeacherInfoResult;
import com.briroto.share.network.request.ResponseCallback;

class TeacherInfoCallback implements ResponseCallback<TeacherInfoResult> {
    final TeacherDetailActivity activity;

    TeacherInfoCallback(TeacherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TeacherInfoResult result) {
        if ("ok".equalsIgnoreCase(result.status)) {
            activity.teacherInfo = result.teacherInfo;
            activity.mToolbarTitle.setText(activity.teacherInfo.teacherName);
            activity.pagerAdapter.notifyDataSetChanged();
            activity.loadVideos();
        }
    }

    @Override
    public void onError(int error) {

    }
}
