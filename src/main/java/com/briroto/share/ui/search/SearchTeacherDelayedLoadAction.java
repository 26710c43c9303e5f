/*
 * Timer action that, when its tick fires, asks the teacher result fragment to load results for the
 * keyword currently stored on that fragment; the tick value is only logged.
 */
package com.briroto.share.ui.search;

import com.briroto.share.utils.Logger;

import rx.functions.Action1;

class SearchTeacherDelayedLoadAction implements Action1<Long> {
    final SearchTeacherResultFragment fragment;

    SearchTeacherDelayedLoadAction(SearchTeacherResultFragment target) {
        fragment = target;
    }

    @Override public void call(Long tick) {
        Logger.info(SearchTeacherResultFragment.TAG, "----->Observable call long: " + tick);
        fragment.requestSearchTeachers(fragment.keyword);
    }
}
