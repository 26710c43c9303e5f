/*
 * Opens the detail screen for the tapped teacher. It finds that teacher's ID by position in the
 * fragment's teachers list.
 */
package com.briroto.share.ui.teacher;

import android.view.View;

import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

class TeacherItemClickListener implements OnItemClickListener {

    final TeacherFragment fragment;

    TeacherItemClickListener(TeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        try {
            Logger.info(TeacherFragment.TAG, "----->onItemClick: " + position);
            ActivitySkipUtils.getInstance().openTeacherDetail(fragment.context,
                    fragment.teachers.get(position).teacherID);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
