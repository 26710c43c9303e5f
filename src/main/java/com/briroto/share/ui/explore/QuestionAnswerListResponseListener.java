package com.briroto.share.ui.explore;

import com.briroto.share.network.gsonbean.result.ResultQuestionGroup;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.List;

// 问题回答列表请求回调
class QuestionAnswerListResponseListener implements ResponseCallback<ResultQuestionGroup> {
    final QuestionAnswerActivity questionAnswerActivity;

    /**
     * Pages question lists using offset and shows or hides the empty view.
     */
    QuestionAnswerListResponseListener(QuestionAnswerActivity questionanswerctivity) {
        questionAnswerActivity = questionanswerctivity;
    }

    @Override
    public void onError(int i) {
        Logger.error(QuestionAnswerActivity.TAG, (new StringBuilder()).append("----->onError requestQuestion: ").append(i).toString());
        ToastUtils.showToast(questionAnswerActivity.context, 0x7f07006f);
        questionAnswerActivity.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(ResultQuestionGroup resultquestiongroup) {
        Logger.info(QuestionAnswerActivity.TAG, "----->onResponse requestQuestion");
        if (resultquestiongroup == null || !"ok".equalsIgnoreCase(resultquestiongroup.status)) {
            Logger.error(QuestionAnswerActivity.TAG, "----->requestQuestion response null");
            ToastUtils.showToast(questionAnswerActivity.context, 0x7f07006f);
        } else {
            List list = resultquestiongroup.data;
            if (list != null && list.size() > 0) {
                Logger.info(QuestionAnswerActivity.TAG, (new StringBuilder()).append("----->questionList size: ").append(list.size()).toString());
                // Offset 0 replaces the list; later pages are appended.
                if (questionAnswerActivity.offset == 0)
                    questionAnswerActivity.questionList.clear();
                questionAnswerActivity.questionList.addAll(list);
                // The cursor moves by a fixed 30 per non-empty page, e.g. 0 to 30 to 60.
                questionAnswerActivity.offset = questionAnswerActivity.offset + 30;
                questionAnswerActivity.questionAdapter.notifyDataSetChanged();
            } else {
                Logger.info(QuestionAnswerActivity.TAG, "----->data size 0");
                // An empty first page clears the list; an empty later page keeps it.
                if (questionAnswerActivity.offset == 0) {
                    questionAnswerActivity.questionList.clear();
                    questionAnswerActivity.questionAdapter.notifyDataSetChanged();
                }
            }
            // The empty view depends on the final list size and is left unchanged when the status
            // is bad.
            if (questionAnswerActivity.questionList.size() <= 0)
                questionAnswerActivity.mNoDataView.setVisibility(0);
            else
                questionAnswerActivity.mNoDataView.setVisibility(8);
        }
        // The spinner always stops on success.
        questionAnswerActivity.mSwipeRefreshLayout.setRefreshing(false);
    }
}
