/*
 * Fetches the next page of QuestionAnswerActivity's list when the endless-scroll listener asks for
 * more. It skips this while the swipe spinner shows, as it does during a pull-down reload or after
 * a post.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.listener.EndlessScrollListener;
import com.briroto.share.utils.Logger;

class QuestionAnswerLoadMoreListener extends EndlessScrollListener {

    final QuestionAnswerActivity activity;

    QuestionAnswerLoadMoreListener(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        Logger.info(QuestionAnswerActivity.TAG, "----->onLoadMore");
        if (!activity.mSwipeRefreshLayout.isRefreshing())
            activity.loadMore();
    }
}
