/*
 * Merges a page of questions into AskQuestionsActivity's shared questions list. The activity's
 * offset decides whether the page replaces or extends the list, and it also serves as the paging
 * cursor. An error code stops the spinner, shows a toast and reveals the empty view.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.network.gsonbean.result.QuestionAndReplyResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

// 请求问题列表监听回调
class AskQuestionsListCallback implements ResponseCallback<QuestionAndReplyResult> {
    final AskQuestionsActivity questionsActivity;

    AskQuestionsListCallback(AskQuestionsActivity activity) {
        questionsActivity = activity;
    }

    @Override
    public void onError(int error) {
        questionsActivity.swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showToast(questionsActivity.context, questionsActivity.getResources().getString(0x7f070053));
        questionsActivity.noDataView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onSuccess(QuestionAndReplyResult result) {
        if (!questionsActivity.isFinishing()) {
            if (result.status != null && result.status.equalsIgnoreCase("ok")) {
                // Offset 0 marks a fresh load, so old rows are dropped before the page is added.
                if (questionsActivity.offset == 0) {
                    questionsActivity.questions.clear();
                }
                if (result.data != null && result.data.size() > 0) {
                    questionsActivity.noDataView.setVisibility(View.GONE);
                    questionsActivity.questions.addAll(result.data);
                } else if (questionsActivity.offset == 0) {
                    questionsActivity.noDataView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtils.showToast(questionsActivity.context, questionsActivity.getResources().getString(0x7f070064));
            }
            // The cursor advances by limit after every reply that reaches here, even a non-ok or
            // empty one. For example, with a limit of 20 it goes from 0 to 20.
            questionsActivity.offset = questionsActivity.offset + questionsActivity.limit;
            questionsActivity.questionAdapter.notifyDataSetChanged();
            questionsActivity.swipeRefreshLayout.setRefreshing(false);
        }
    }

}
