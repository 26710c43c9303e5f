package com.briroto.share.ui.explore;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh loads the questions again from the first page.
 */
class AskQuestionsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AskQuestionsActivity questionsActivity;

    AskQuestionsRefreshListener(AskQuestionsActivity activity) {
        questionsActivity = activity;
    }

    @Override
    public void onRefresh() {
        // offset 0 makes AskQuestionsListCallback replace the list.
        questionsActivity.offset = 0;
        // loadQuestions never resets offset itself. Without the line above, a pull would fetch the
        // next page instead of reloading.
        questionsActivity.loadQuestions();
    }
}
