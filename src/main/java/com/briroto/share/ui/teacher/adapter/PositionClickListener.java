/*
 * Forwards a click on a list cell to the adapter's item listener, passing the position captured at
 * bind time and the clicked view.
 */
package com.briroto.share.ui.teacher.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final TeacherRecyclerAdapter adapter;
    final int position;

    PositionClickListener(TeacherRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // If no listener has been set, clicks are ignored.
        if(adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position, v);
        }
    }
}
