package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.utils.Logger;

// 列表点击监听器
class QuestionAnswerItemClickListener implements OnItemClickListener {

    final QuestionAnswerActivity questionAnswerActivity;

    /**
     * Tapping the selected item again leaves reply mode; tapping another item starts a reply to
     * it.
     */
    QuestionAnswerItemClickListener(QuestionAnswerActivity questionanswerctivity) {
        questionAnswerActivity = questionanswerctivity;
    }

    @Override
    public void onItemClick(int i, View view) {
        try {
            Logger.info(QuestionAnswerActivity.TAG, (new StringBuilder()).append("----->onItemClick: ").append(i).toString());
            // The input is cleared each time the target changes.
            questionAnswerActivity.mEditText.setText("");
            if (questionAnswerActivity.selectedPosition == i) {
                questionAnswerActivity.replying = false;
                questionAnswerActivity.mEditText.setHint(0x7f07001b);
                questionAnswerActivity.selectedPosition = -1;
            } else {
                questionAnswerActivity.replying = true;
                questionAnswerActivity.mEditText.setHint(0x7f07001c);
                questionAnswerActivity.selectedPosition = i;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
