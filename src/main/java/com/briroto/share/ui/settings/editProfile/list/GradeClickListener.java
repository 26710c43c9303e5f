/*
 * Forwards a tap on one grade row to the adapter's listener, with the row index captured at bind
 * time. The listener is read at tap time, and a missing one throws NullPointerException.
 */
package com.briroto.share.ui.settings.editProfile.list;

import android.view.View;

class GradeClickListener implements View.OnClickListener {
    final GradeAdapter adapter;
    final int position;

    GradeClickListener(GradeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener == null)
            throw new NullPointerException("onItemClick==null");
        adapter.itemClickListener.onItemClick(position);
    }
}
