/*
 * Applies a filter chosen in the filter grid. The list reloads from the first page with the new
 * grade filter, and 100 ms later the panel toggles on the main thread.
 */
package com.briroto.share.ui.teacher;

import com.briroto.share.R;
import com.briroto.share.ui.search.KeywordSelectListener;
import com.briroto.share.utils.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class TeacherSearchListener implements KeywordSelectListener {

    final TeacherFragment fragment;

    TeacherSearchListener(TeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeywordSelected(String filter) {
        Logger.info(TeacherFragment.TAG, "----->onSearch: " + filter);
        // The "all" label, matched ignoring case, maps to an empty filter, which asks for every
        // grade.
        if (fragment.getString(R.string.video_all).equalsIgnoreCase(filter)) {
            fragment.gradeFilter = "";
        } else {
            fragment.gradeFilter = filter;
        }
        fragment.refreshTeachers();
        // The toggle runs after the refresh request has been made, from a timer on the main
        // thread.
        Observable.timer(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new FilterToggleAction(this));
    }
}
