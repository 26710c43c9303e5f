/*
 * Handles the server's reply to a follow request made from a TeacherDetailLeftFragment. A
 * transport error shows a toast built from a fixed string resource. An "ok" reply, compared
 * ignoring case, marks the teacher followed and stores the follower count from the reply. It then
 * records 1 under the teacher's ID in AppConfig's static map and refreshes the follow view.
 */
package com.briroto.share.ui.professional;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.AttentionTeacherResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

class AttentionCallback implements ResponseCallback<AttentionTeacherResult> {
    final TeacherDetailLeftFragment fragment;

    AttentionCallback(TeacherDetailLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int error) {
        ToastUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString
                (2131165267));
    }

    @Override
    public void onSuccess(AttentionTeacherResult result) {
        // A null reply or any other status leaves both state and view unchanged and shows no
        // message.
        if (result != null && result.status != null && result.status
                .equalsIgnoreCase("ok")) {
            fragment.teacherInfo.setAttention(true);
            fragment.teacherInfo.attentionCount = result.attentionNum;
            AppConfig.teacherFollowStates.put(fragment.teacherInfo.teacherID, 1);
            fragment.updateAttentionView();
        }
    }
}
