/*
 * Forwards a tap on one region row to the adapter's listener, passing the row index captured at
 * bind time. The listener is read at tap time; if none is set, it throws NullPointerException.
 */
package com.briroto.share.ui.settings.editProfile.list;

import android.view.View;

class RegionClickListener implements View.OnClickListener {
    final RegionAdapter adapter;
    final int position;

    RegionClickListener(RegionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener == null)
            throw new NullPointerException("mItemClickListener==null");
        adapter.itemClickListener.onItemClick(position);
    }
}
