/*
 * Handles a click on a row's unfollow button by passing the teacher at the captured position, and
 * the holder, to TeacherAdapter.unfollow.
 */
package com.briroto.share.ui.mine.adapter;

import android.view.View;

class TeacherUnfollowListener implements View.OnClickListener {
    
    final TeacherAdapter adapter;
    final int position;
    final TeacherViewHolder holder;
    
    TeacherUnfollowListener(TeacherAdapter adapter, int position,
            TeacherViewHolder teacherViewHolder) {
        this.adapter = adapter;
        this.position = position;
        holder = teacherViewHolder;
    }
    
    @Override
    public void onClick(View view) {
        // The lookup uses the position from bind time and happens only when the click arrives.
        adapter.unfollow(adapter.teachers.get(position), holder);
    }
}
