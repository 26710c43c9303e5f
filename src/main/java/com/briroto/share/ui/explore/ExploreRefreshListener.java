/*
 * Pull to refresh on the explore tab calls requestExploreData once; recommendOffset is not changed
 * here.
 */
package com.briroto.share.ui.explore;

import android.support.v4.widget.SwipeRefreshLayout;

import com.briroto.share.utils.Logger;

/**
 * Pull to refresh reloads the whole explore page.
 */
class ExploreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ExploreFragment exploreFragment;

    ExploreRefreshListener(ExploreFragment fragment) {
        exploreFragment = fragment;
    }

    @Override
    public void onRefresh() {
        Logger.info(ExploreFragment.TAG, "----->onRefresh");
        exploreFragment.requestExploreData();
    }
}
