/*
 * Pull-to-refresh on QuestionAnswerActivity calls reloadList, the same reload that
 * AddQuestionCallback and ReplyQuestionCallback run after a successful post.
 */
package com.briroto.share.ui.explore;

import android.support.v4.widget.SwipeRefreshLayout;

import com.briroto.share.utils.Logger;

class QuestionAnswerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final QuestionAnswerActivity activity;

    QuestionAnswerRefreshListener(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        Logger.info(QuestionAnswerActivity.TAG, "----->onRefresh");
        activity.reloadList();
    }
}
