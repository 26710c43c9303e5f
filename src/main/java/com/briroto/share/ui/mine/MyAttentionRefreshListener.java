package com.briroto.share.ui.mine;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: loads the list again from the first page.
 */
class MyAttentionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyAttentionActivity activity;

    MyAttentionRefreshListener(MyAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Resetting the offset first makes the request start at page one and the callback replace
        // the rows.
        activity.offset = 0;
        activity.loadPage();
    }
}
