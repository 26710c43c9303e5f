/*
 * Opens the teacher detail screen for the tapped row of the teacher result list, looking the
 * teacher up by position.
 */
package com.briroto.share.ui.search;

import android.view.View;

import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

class SearchTeacherItemClickListener implements OnItemClickListener {
    final SearchTeacherResultFragment fragment;

    SearchTeacherItemClickListener(SearchTeacherResultFragment target) {
        fragment = target;
    }

    @Override public void onItemClick(int position, View view) {
        try {
            Logger.info(SearchTeacherResultFragment.TAG, "----->onItemClick: " + position);
            // Any exception from this lookup or launch, for instance a position beyond the end of
            // teachers, is caught and printed, so the tap simply does nothing.
            ActivitySkipUtils.getInstance().openTeacherDetail(fragment.context, fragment.teachers.get(position).teacherID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
