package com.briroto.share.ui.mine;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: loads the list again from the first page.
 */
class BillPageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final BillPageActivity activity;

    BillPageRefreshListener(BillPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Back to 0 so BillPageCallback replaces the rows when the reply arrives.
        activity.offset = 0;
        activity.loadPage();
    }
}
