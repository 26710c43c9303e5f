/*
 * Handles the reply to posting a new question from QuestionAnswerActivity; an error is only logged
 * and leaves the typed text in place, while an "ok" status clears the input, shows a toast and
 * reloads the list.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

class AddQuestionCallback implements ResponseCallback<CommonResult> {

    final QuestionAnswerActivity activity;

    AddQuestionCallback(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int error) {
        Logger.error(QuestionAnswerActivity.TAG, "----->onError addNewQuestion: " + error);
    }

    @Override
    public void onSuccess(CommonResult result) {
        Logger.info(QuestionAnswerActivity.TAG, "----->onResponse addNewQuestion");

        // A null status fails this case-insensitive test, so a null result or any other status
        // changes nothing.
        if (result != null && "ok".equalsIgnoreCase(result.status)) {
            activity.clearInput();
            ToastUtils.showToast(activity.context, R.string.succeed_upload_question);
            // The spinner goes on before the reload, so QuestionAnswerLoadMoreListener skips
            // loadMore until the reload finishes.
            activity.mSwipeRefreshLayout.setRefreshing(true);
            activity.reloadList();
        }
    }
}
