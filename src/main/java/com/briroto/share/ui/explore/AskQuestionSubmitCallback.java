/*
 * Handles the server reply to text sent about an existing question. The text and its target
 * question are captured at construction. On an ok status the input is cleared and the entry is
 * added to the on-screen list through addReplyLocally, with no reload from the server.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.model.QuestionAndReplyInfo;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

// 提交请求回调，成功后把内容加入本地列表
class AskQuestionSubmitCallback implements ResponseCallback<CommonResult> {
    final AskQuestionsActivity questionsActivity;
    final String replyText;
    final QuestionAndReplyInfo question;

    /**
     * Both values are captured now because onSuccess runs later, when the input box may already
     * hold other text.
     */
    AskQuestionSubmitCallback(AskQuestionsActivity activity, String content, QuestionAndReplyInfo info) {
        questionsActivity = activity;
        replyText = content;
        question = info;
    }

    @Override
    public void onError(int error) {
        ToastUtils.showToast(questionsActivity.context, questionsActivity.getResources().getString(0x7f070053));
    }

    @Override
    public void onSuccess(CommonResult result) {
        // While the activity is finishing, the reply is ignored, so no views of a closing screen
        // are touched.
        if (!questionsActivity.isFinishing())
            if (result.status != null && result.status.equalsIgnoreCase("ok")) {
                questionsActivity.questionInput.setText("");
                questionsActivity.questionInput.setHint(questionsActivity.getResources().getString(0x7f07016a));
                ToastUtils.showToast(questionsActivity.context, questionsActivity.getResources().getString(0x7f0700fd));
                questionsActivity.addReplyLocally(replyText, question);
            }
    }
}
