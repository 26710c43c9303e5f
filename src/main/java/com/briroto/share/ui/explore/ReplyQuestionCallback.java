/*
 * Handles the reply to posting an answer in QuestionAnswerActivity. An error, a null result or a
 * non-ok status changes nothing beyond a log line; an "ok" status clears the input, shows a toast
 * and reloads the list.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

class ReplyQuestionCallback implements ResponseCallback<CommonResult> {

    final QuestionAnswerActivity activity;

    ReplyQuestionCallback(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int error) {
        Logger.error(QuestionAnswerActivity.TAG, "----->onError replyTheQuestion: " + error);
    }

    @Override
    public void onSuccess(CommonResult result) {
        Logger.info(QuestionAnswerActivity.TAG, "----->onResponse replyTheQuestion");
        if (result != null && "ok".equalsIgnoreCase(result.status)) {
            activity.clearInput();
            ToastUtils.showToast(activity.context, R.string.succeed_to_answer_question);
            // The spinner goes on before the reload, so QuestionAnswerLoadMoreListener skips
            // loadMore in the meantime.
            activity.mSwipeRefreshLayout.setRefreshing(true);
            activity.reloadList();
        }
    }
}
