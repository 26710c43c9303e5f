/*
 * Opens the search screen with a teacher's first grade as the keyword when the grade label is
 * tapped. It uses the adapter only for its context.
 */
package com.briroto.share.ui.teacher.adapter;

import android.text.TextUtils;
import android.view.View;

import com.briroto.share.model.TeacherInfo;
import com.briroto.share.utils.ActivitySkipUtils;

class GradeClickListener implements View.OnClickListener {
    final TeacherRecyclerAdapter adapter;
    final TeacherInfo info;

    GradeClickListener(TeacherRecyclerAdapter adapter, TeacherInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        try {
            String grade = info.getFirstGrade();
            // A null or empty grade opens nothing, and any exception is printed and swallowed.
            if(!TextUtils.isEmpty(grade)) {
                ActivitySkipUtils.getInstance().openSearch(adapter.context, grade);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
