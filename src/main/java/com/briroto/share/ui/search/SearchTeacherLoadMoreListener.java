/*
 * Endless-scroll hook for the teacher result list that requests the next page for the fragment's
 * stored keyword when the list nears its end.
 */
package com.briroto.share.ui.search;

import com.briroto.share.listener.EndlessScrollListener;
import com.briroto.share.utils.Logger;

class SearchTeacherLoadMoreListener extends EndlessScrollListener {
    final SearchTeacherResultFragment fragment;

    SearchTeacherLoadMoreListener(SearchTeacherResultFragment target) {
        fragment = target;
    }

    @Override public void onLoadMore() {
        Logger.info(SearchTeacherResultFragment.TAG, "----->onLoadMore");
        // While refreshing, the request is dropped and no retry is scheduled here.
        if (!fragment.mSwipeRefreshLayout.isRefreshing()) {
            //仅在空闲状态下才触发
            fragment.requestSearchTeachers(fragment.keyword);
        }
    }
}
