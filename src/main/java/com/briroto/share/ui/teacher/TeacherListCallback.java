/*
 * Applies one page reply from requestTeacherList to TeacherFragment. It replaces the teachers list
 * when the fragment's offset is zero and appends otherwise, advances the offset, switches the
 * empty-data view and stops the refresh spinner. An error, or a reply without an ok status, shows
 * a network-error toast and leaves the list and offset as they were.
 */
package com.briroto.share.ui.teacher;

import android.view.View;

import com.briroto.share.R;
import com.briroto.share.model.TeacherInfo;
import com.briroto.share.network.gsonbean.result.ResultTeacherGroup;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.ArrayList;

class TeacherListCallback implements ResponseCallback<ResultTeacherGroup> {
    final TeacherFragment fragment;

    TeacherListCallback(TeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        Logger.error(TeacherFragment.TAG, "----->onError requestTeacherList: " + errorCode);
        ToastUtils.showToast(fragment.context, R.string.network_error);
        // Offset is unchanged, so the next load asks for the same page again.
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(ResultTeacherGroup response) {
        Logger.info(TeacherFragment.TAG, "----->onResponse requestTeacherList ");
        if (response != null && "ok".equalsIgnoreCase(response.status)) {
            ArrayList<TeacherInfo> list = response.data;
            // Only a non-empty page moves the offset. An empty page at offset 30 leaves both the
            // list and the offset alone.
            if (list != null && list.size() > 0) {
                Logger.info(TeacherFragment.TAG, "----->teacherList size: " + list.size());
                if (fragment.offset == 0) {
                    fragment.teachers.clear();
                }
                fragment.teachers.addAll(list);
                // Moves by the page size, so 30 and then 60.
                fragment.offset += fragment.pageSize;
                fragment.teacherAdapter.notifyDataSetChanged();
            } else {
                Logger.info(TeacherFragment.TAG, "----->data size 0");
                // At offset zero an empty reply still clears old rows, so a filter with no matches
                // shows nothing.
                if (fragment.offset == 0) {
                    fragment.teachers.clear();
                    fragment.teacherAdapter.notifyDataSetChanged();
                }
            }
            // The empty-data view follows the whole list, so an empty later page leaves it hidden.
            if (fragment.teachers.size() <= 0) {
                fragment.mNoDataView.setVisibility(View.VISIBLE);
            } else {
                fragment.mNoDataView.setVisibility(View.GONE);
            }
        } else {
            Logger.error(TeacherFragment.TAG, "----->response null");
            ToastUtils.showToast(fragment.context, R.string.network_error);
        }
        // Runs on every success path, including a reply without an ok status.
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
