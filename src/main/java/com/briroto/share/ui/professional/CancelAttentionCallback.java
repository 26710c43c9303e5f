/*
 * Handles the server's reply to an unfollow request from a TeacherDetailLeftFragment, mirroring
 * AttentionCallback. A transport error shows a toast from a fixed string resource. An "ok" reply
 * marks the teacher not followed and takes the follower count from the reply. It then refreshes
 * the follow view.
 */
package com.briroto.share.ui.professional;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CancelAttentionTeacherResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

class CancelAttentionCallback implements ResponseCallback<CancelAttentionTeacherResult> {
    final TeacherDetailLeftFragment fragment;

    CancelAttentionCallback(TeacherDetailLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int error) {
        ToastUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString
                (2131165267));
    }

    @Override
    public void onSuccess(CancelAttentionTeacherResult result) {
        if (result != null && result.status != null && result.status
                .equalsIgnoreCase("ok")) {
            fragment.teacherInfo.setAttention(false);
            fragment.teacherInfo.attentionCount = result.attentionNum;
            // The map is static in AppConfig, so it outlives this fragment; 0 here is the
            // counterpart of the 1 written by AttentionCallback.
            AppConfig.teacherFollowStates.put(fragment.teacherInfo.teacherID, 0);
            fragment.updateAttentionView();
        }
    }
}
