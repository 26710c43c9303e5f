/*
 * A Butter Knife click binding for QuestionAnswerActivity. The debouncing base drops rapid repeat
 * taps and passes the rest to the activity's onClick; the binder is only stored.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// 单击监听器
class QuestionAnswerClickListener extends DebouncingOnClickListener {
    final QuestionAnswerActivity$$ViewBinder binder;
    final QuestionAnswerActivity questionAnswerActivity;

    QuestionAnswerClickListener(QuestionAnswerActivity$$ViewBinder viewBinder, QuestionAnswerActivity activity) {
        binder = viewBinder;
        questionAnswerActivity = activity;
    }

    @Override
    public void doClick(View view) {
        questionAnswerActivity.onClick(view);
    }
}
