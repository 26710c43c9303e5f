/*
 * Runs once, when the 200 ms timer from TeacherFragment.onViewCreated fires on the main thread. It
 * shows the swipe-refresh spinner and reloads the teacher list from offset zero; the emitted
 * number is only logged.
 */
package com.briroto.share.ui.teacher;

import com.briroto.share.utils.Logger;

import rx.functions.Action1;

class DelayedRefreshAction implements Action1<Long> {
    final TeacherFragment fragment;
    DelayedRefreshAction(TeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Long aLong) {
        Logger.info(TeacherFragment.TAG, "----->Observable call long: " + aLong);
        fragment.mSwipeRefreshLayout.setRefreshing(true);
        fragment.refreshTeachers();
    }
}
