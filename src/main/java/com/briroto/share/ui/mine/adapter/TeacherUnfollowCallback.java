/*
 * Handles the reply to an unfollow request from TeacherAdapter.unfollow. A network error shows a
 * toast. An ok reply shows the follow button again if the row still shows this teacher, then
 * records state 0 in AppConfig.teacherFollowStates, which fillHolder then reads as not followed.
 */
package com.briroto.share.ui.mine.adapter;

import android.view.View;

import com.briroto.share.AppConfig;
import com.briroto.share.R;
import com.briroto.share.model.TeacherInfo;
import com.briroto.share.network.gsonbean.result.CancelAttentionTeacherResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

class TeacherUnfollowCallback implements ResponseCallback<CancelAttentionTeacherResult> {
    
    final TeacherAdapter adapter;
    final TeacherViewHolder holder;
    final TeacherInfo teacher;
    
    TeacherUnfollowCallback(TeacherAdapter teacherAdapter,
            TeacherViewHolder teacherViewHolder,
            TeacherInfo teacherInfo) {
        super();
        adapter = teacherAdapter;
        holder = teacherViewHolder;
        teacher = teacherInfo;
    }
    
    @Override
    public void onError(int errorCode) {
        // Every failure shows the same message, whatever the error code.
        ToastUtils.showToast(adapter.context, adapter.context.getResources().getString(R.string.common_network_unavaliable));
    }
    
    @Override
    public void onSuccess(CancelAttentionTeacherResult cancelAttentionTeacherResult) {
        if (cancelAttentionTeacherResult == null ||
                cancelAttentionTeacherResult.status == null  ||
                !cancelAttentionTeacherResult.status.equalsIgnoreCase("ok")) {
            // A null reply, a missing status or any status other than ok returns without a toast,
            // and the button state and cache stay unchanged.
            return;
        }
        // The buttons are swapped only while the holder still shows this teacher; a recycled
        // row takes the state from teacherFollowStates when it is bound again.
        if (holder.getAdapterPosition() == adapter.teachers.indexOf(teacher)) {
            holder.unfollowButton.setVisibility(View.GONE);
            holder.followButton.setVisibility(View.VISIBLE);
        }
        // State 0 is stored even if the row has moved on, so fillHolder shows the follow button
        // the next time this teacher is bound.
        AppConfig.teacherFollowStates.put(teacher.teacherID, 0);
    }
}
