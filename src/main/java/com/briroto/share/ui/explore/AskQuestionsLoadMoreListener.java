package com.briroto.share.ui.explore;

import com.briroto.share.listener.EndlessScrollListener;

// 列表加载更多监听器
class AskQuestionsLoadMoreListener extends EndlessScrollListener {
    final AskQuestionsActivity questionsActivity;

    /**
     * Reaching the list end loads the next page through loadMoreQuestions.
     */
    AskQuestionsLoadMoreListener(AskQuestionsActivity activity) {
        questionsActivity = activity;
    }

    @Override
    public void onLoadMore() {
        questionsActivity.loadMoreQuestions();
    }
}
