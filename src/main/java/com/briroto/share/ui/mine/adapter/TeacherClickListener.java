/*
 * Opens the detail screen for the teacher that was captured when the row was bound, using the
 * adapter's context and that teacher's ID.
 */
package com.briroto.share.ui.mine.adapter;

import android.view.View;

import com.briroto.share.model.TeacherInfo;
import com.briroto.share.utils.ActivitySkipUtils;

class TeacherClickListener implements View.OnClickListener {
    
    final TeacherAdapter adapter;
    final TeacherInfo teacher;
    
    TeacherClickListener(TeacherAdapter teacherAdapter,
            TeacherInfo teacherInfo) {
        super();
        adapter = teacherAdapter;
        teacher = teacherInfo;
    }
    
    @Override
    public void onClick(View view) {
        // The teacher object was captured at bind time, so the click opens that teacher even if
        // the list has since changed.
        ActivitySkipUtils.getInstance().openTeacherDetail(adapter.context, teacher.teacherID);
    }
    
}
