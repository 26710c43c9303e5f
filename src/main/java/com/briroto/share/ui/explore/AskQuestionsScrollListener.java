/*
 * Attached to the question list of AskQuestionsActivity, it writes directly into that activity's
 * mode field and input view on each scroll callback.
 */
package com.briroto.share.ui.explore;

import android.support.v7.widget.RecyclerView;

import com.briroto.share.utils.AppUtils;

// 列表滚动监听器
class AskQuestionsScrollListener extends RecyclerView.OnScrollListener {
    final AskQuestionsActivity questionsActivity;

    AskQuestionsScrollListener(AskQuestionsActivity activity) {
        questionsActivity = activity;
    }


    // 列表滚动时重置操作模式，收起键盘，提示语恢复默认提示语
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrolls of any size land here, so whatever mode was chosen earlier, the activity is back
        // in modeAsk after the list moves.
        questionsActivity.mode = questionsActivity.modeAsk;
        questionsActivity.questionInput.clearFocus();
        AppUtils.hideKeyboard(questionsActivity.context, questionsActivity.questionInput);
        questionsActivity.questionInput.setHint(questionsActivity.getResources().getString(0x7f07016a));
    }
}
