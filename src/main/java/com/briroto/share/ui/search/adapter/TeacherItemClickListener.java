/*
 * Row click handler for TeacherResultAdapter that passes the bound position and the tapped view to
 * the adapter's item click listener, if one is set.
 */
package com.briroto.share.ui.search.adapter;

import android.view.View;

class TeacherItemClickListener implements View.OnClickListener {

    final TeacherResultAdapter adapter;
    final int position;

    TeacherItemClickListener(TeacherResultAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after binding still receives taps.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position, view);
        }
    }
}
