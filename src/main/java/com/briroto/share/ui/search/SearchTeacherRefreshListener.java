/*
 * Pull-to-refresh hook for the teacher result list that restarts the search with the keyword the
 * fragment last stored, through the fragment's search method.
 */
package com.briroto.share.ui.search;

import android.support.v4.widget.SwipeRefreshLayout;

import com.briroto.share.utils.Logger;

class SearchTeacherRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchTeacherResultFragment fragment;

    SearchTeacherRefreshListener(SearchTeacherResultFragment target) {
        fragment = target;
    }

    @Override public void onRefresh() {
        Logger.info(SearchTeacherResultFragment.TAG, "----->onRefresh");
        fragment.search(fragment.keyword);
    }
}
