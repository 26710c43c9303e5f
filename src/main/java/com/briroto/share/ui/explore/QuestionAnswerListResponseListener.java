/*
 * Merges a page of questions into QuestionAnswerActivity's questionList. The activity's offset
 * decides between replacing and appending and serves as the paging cursor. Failures leave the list
 * as it was: an error code, a null result or a non-ok status only logs and shows the same toast.
 * Every reply or error ends by stopping the pull-to-refresh spinner.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.model.QuestionInfo;
import com.briroto.share.network.gsonbean.result.ResultQuestionGroup;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.List;

// 问题回答列表请求回调
class QuestionAnswerListResponseListener implements ResponseCallback<ResultQuestionGroup> {
    final QuestionAnswerActivity questionAnswerActivity;

    QuestionAnswerListResponseListener(QuestionAnswerActivity activity) {
        questionAnswerActivity = activity;
    }

    @Override
    public void onError(int error) {
        Logger.error(QuestionAnswerActivity.TAG, (new StringBuilder()).append("----->onError requestQuestion: ").append(error).toString());
        // The list and offset are left unchanged, so the screen keeps whatever it showed before.
        ToastUtils.showToast(questionAnswerActivity.context, 0x7f07006f);
        questionAnswerActivity.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(ResultQuestionGroup result) {
        Logger.info(QuestionAnswerActivity.TAG, "----->onResponse requestQuestion");
        // Null is tested before status is read, so a null result takes the toast path instead of
        // throwing.
        if (result == null || !"ok".equalsIgnoreCase(result.status)) {
            Logger.error(QuestionAnswerActivity.TAG, "----->requestQuestion response null");
            ToastUtils.showToast(questionAnswerActivity.context, 0x7f07006f);
        } else {
            List<QuestionInfo> questions = result.data;
            if (questions != null && questions.size() > 0) {
                Logger.info(QuestionAnswerActivity.TAG, (new StringBuilder()).append("----->questionList size: ").append(questions.size()).toString());
                // Offset 0 means a fresh load, so existing rows are discarded before this page is
                // added.
                if (questionAnswerActivity.offset == 0)
                    questionAnswerActivity.questionList.clear();
                questionAnswerActivity.questionList.addAll(questions);
                // The cursor moves by the page size per non-empty page, e.g. 0 to 30 to 60.
                questionAnswerActivity.offset = questionAnswerActivity.offset + questionAnswerActivity.pageSize;
                questionAnswerActivity.questionAdapter.notifyDataSetChanged();
            } else {
                Logger.info(QuestionAnswerActivity.TAG, "----->data size 0");
                // An empty first page empties the list. An empty later page keeps the rows and the
                // offset, so the next load asks for the same offset again.
                if (questionAnswerActivity.offset == 0) {
                    questionAnswerActivity.questionList.clear();
                    questionAnswerActivity.questionAdapter.notifyDataSetChanged();
                }
            }
            // The empty view depends on the merged list size, so it stays hidden after an empty
            // later page while earlier rows remain.
            if (questionAnswerActivity.questionList.size() <= 0)
                questionAnswerActivity.mNoDataView.setVisibility(View.VISIBLE);
            else
                questionAnswerActivity.mNoDataView.setVisibility(View.GONE);
        }
        // Runs on every success path, including failures, so the spinner never stays on after a
        // reply.
        questionAnswerActivity.mSwipeRefreshLayout.setRefreshing(false);
    }
}
