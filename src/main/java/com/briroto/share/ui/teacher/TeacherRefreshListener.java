/*
 * Answers a swipe on the teacher list by reloading from offset zero. TeacherListCallback then
 * replaces the list and stops the spinner.
 */
package com.briroto.share.ui.teacher;

import android.support.v4.widget.SwipeRefreshLayout;

import com.briroto.share.utils.Logger;

class TeacherRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TeacherFragment fragment;

    TeacherRefreshListener(TeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Logger.info(TeacherFragment.TAG, "----->onRefresh");
        fragment.refreshTeachers();
    }
}
