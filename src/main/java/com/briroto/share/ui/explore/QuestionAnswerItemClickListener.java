/*
 * Toggles reply mode in QuestionAnswerActivity from list taps. The chosen row is kept in
 * selectedPosition and the mode in replying.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.utils.Logger;

// 列表点击监听器
class QuestionAnswerItemClickListener implements OnItemClickListener {

    final QuestionAnswerActivity questionAnswerActivity;

    QuestionAnswerItemClickListener(QuestionAnswerActivity activity) {
        questionAnswerActivity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        try {
            Logger.info(QuestionAnswerActivity.TAG, (new StringBuilder()).append("----->onItemClick: ").append(position).toString());
            // The input is cleared on every tap, so text typed for one row never carries over.
            questionAnswerActivity.mEditText.setText("");
            // Tapping the selected row again unselects it. For example, tapping row 3 sets
            // selectedPosition 3 and replying true, and a second tap resets them to -1 and false.
            if (questionAnswerActivity.selectedPosition == position) {
                questionAnswerActivity.replying = false;
                questionAnswerActivity.mEditText.setHint(0x7f07001b);
                questionAnswerActivity.selectedPosition = -1;
            } else {
                questionAnswerActivity.replying = true;
                questionAnswerActivity.mEditText.setHint(0x7f07001c);
                questionAnswerActivity.selectedPosition = position;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
