/*
 * Reacts to the keyboard's Done action or an Enter key in AskQuestionsActivity's input by hiding
 * the keyboard. In reply mode it then sends a reply to the selected question; in any other mode it
 * submits a new question.
 */
package com.briroto.share.ui.explore;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.briroto.share.utils.AppUtils;

/**
 * 提问界面 - 手机键盘按钮监听器
 */
class AskQuestionsEditorListener implements TextView.OnEditorActionListener {

    final AskQuestionsActivity activity;

    AskQuestionsEditorListener(AskQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // The && binds tighter than ||, so this matches Done, or a non-null event whose key is
        // Enter.
        if ( actionId == EditorInfo.IME_ACTION_DONE || event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            AppUtils.hideKeyboard(activity.context, activity.questionInput);
            if (event != null) {
                // A hardware Enter arrives as a down event and then an up event. Both are
                // consumed, but only the up event sends, so one key press sends once.
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        if (activity.mode == activity.modeReply) {
                            // A replyPosition of -1 means no question is selected, so nothing is
                            // sent.
                            if (activity.replyPosition != -1) {
                                activity.sendReply(activity.questions.get(activity.replyPosition));
                            }
                        } else {
                            activity.submitQuestion();
                        }
                        handled = true;
                        break;
                    case KeyEvent.ACTION_DOWN:
                    default:
                        handled = true;
                        break;
                }
            } else {
                if (activity.mode == activity.modeReply) {
                    if (activity.replyPosition != -1) {
                        activity.sendReply(activity.questions.get(activity.replyPosition));
                    }
                } else {
                    activity.submitQuestion();
                }
                handled = true;
            }
        }
        return handled;
    }
}
