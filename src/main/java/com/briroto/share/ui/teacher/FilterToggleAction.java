/*
 * Toggles the teacher filter panel once the short delay after a keyword choice ends. This closes
 * the panel in which the choice was made.
 */
package com.briroto.share.ui.teacher;

import rx.functions.Action1;

class FilterToggleAction implements Action1<Long> {
    final TeacherSearchListener searchListener;

    FilterToggleAction(TeacherSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void call(Long aLong) {
        searchListener.fragment.toggleFilter();
    }
}
