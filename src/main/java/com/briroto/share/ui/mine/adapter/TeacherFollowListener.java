/*
 * Handles a click on a row's follow button by handing the teacher at the captured position, and
 * the holder, to TeacherAdapter.follow.
 */
package com.briroto.share.ui.mine.adapter;

import android.view.View;

class TeacherFollowListener implements View.OnClickListener {
    
    final TeacherAdapter adapter;
    final int position;
    final TeacherViewHolder holder;
    
    TeacherFollowListener(TeacherAdapter teacherAdapter,
            int position, TeacherViewHolder teacherViewHolder) {
        super();
        adapter = teacherAdapter;
        this.position = position;
        holder = teacherViewHolder;
    }
    
    
    @Override
    public void onClick(View view) {
        // The teacher is looked up when the click happens, by the position captured at bind time.
        adapter.follow(adapter.teachers.get(position),holder);
    }
}
