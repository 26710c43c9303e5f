/*
 * Handles the server reply after a question is posted from AskQuestionsActivity. An error code
 * only shows a toast. An ok status, while the activity is still open, clears the input, restores
 * the default hint and reloads the question list from its first page.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

// 提交问题请求回调，成功后重新加载列表
class AskQuestionResultCallback implements ResponseCallback<CommonResult> {
    final AskQuestionsActivity questionsActivity;

    AskQuestionResultCallback(AskQuestionsActivity activity) {
        questionsActivity = activity;
    }

    @Override
    public void onError(int error) {
        ToastUtils.showToast(questionsActivity.context, questionsActivity.getResources().getString(0x7f070053));
    }

    @Override
    public void onSuccess(CommonResult result) {
        if (!questionsActivity.isFinishing())
            if (result.status != null && result.status.equalsIgnoreCase("ok")) {
                ToastUtils.showToast(questionsActivity.context, questionsActivity.getResources().getString(0x7f0700d2));
                questionsActivity.questionInput.setText("");
                questionsActivity.questionInput.setHint(questionsActivity.getResources().getString(0x7f07016a));
                // AskQuestionsListCallback clears the question list only while offset is 0, so
                // this reset lets the reload replace the old rows instead of appending to them.
                questionsActivity.offset = 0;
                questionsActivity.loadQuestions();
            }
    }
}
