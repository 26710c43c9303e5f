/*
 * Click handler for a question's text in QuestionAndReplyAdapter. It sends the captured row
 * position to replyCallback, checked at click time, and does nothing if none is set.
 */
package com.briroto.share.ui.explore.adapter;

import android.view.View;

class ReplyClickListener implements View.OnClickListener
{
    final QuestionAndReplyAdapter owner;
    final int position;

    ReplyClickListener(QuestionAndReplyAdapter questionAndReplyAdapter, int position)
    {
        this.owner = questionAndReplyAdapter;
        this.position = position;
    }

    public void onClick(View view)
    {
        if (this.owner.replyCallback != null)
        {
            this.owner.replyCallback.onPositionClick(this.position);
        }
    }
}
