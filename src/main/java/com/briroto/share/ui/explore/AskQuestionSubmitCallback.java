package com.briroto.share.ui.explore;

import com.briroto.share.model.QuestionAndReplyInfo;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

// 提交请求回调，成功后把内容加入本地列表
class AskQuestionSubmitCallback implements ResponseCallback<CommonResult> {
    final AskQuestionsActivity questionsActivity;
    final String questionText;
    final QuestionAndReplyInfo replyInfo;

    /**
     * Keeps the submitted text and target item so the reply can be shown locally without reloading
     * the list.
     */
    AskQuestionSubmitCallback(AskQuestionsActivity askquestionsactivity, String s, QuestionAndReplyInfo questionandreplyinfo) {
        questionsActivity = askquestionsactivity;
        questionText = s;
        replyInfo = questionandreplyinfo;
    }

    @Override
    public void onError(int i) {
        ToastUtils.showToast(questionsActivity.context, questionsActivity.getResources().getString(0x7f070053));
    }

    @Override
    public void onSuccess(CommonResult commonresult) {
        // Callbacks that arrive after the activity starts finishing are ignored, so views are not
        // touched then.
        if (!questionsActivity.isFinishing())
            if (commonresult.status != null && commonresult.status.equalsIgnoreCase("ok")) {
                questionsActivity.questionstText.setText("");
                questionsActivity.questionstText.setHint(questionsActivity.getResources().getString(0x7f07016a));
                ToastUtils.showToast(questionsActivity.context, questionsActivity.getResources().getString(0x7f0700fd));
                // The reply is added locally only after the input has been reset.
                questionsActivity.addReplyLocally(questionText, replyInfo);
            }
    }
}
