/*
 * Item click handler for a row's reply list. Whichever reply is tapped, it reports the question's
 * row position captured at bind time to replyCallback, so every reply in one row gives the same
 * value.
 */
package com.briroto.share.ui.explore.adapter;

import android.view.View;
import android.widget.AdapterView;

class ReplyItemClickListener implements AdapterView.OnItemClickListener
{
    final QuestionAndReplyAdapter owner;
    final int position;

    ReplyItemClickListener(QuestionAndReplyAdapter questionAndReplyAdapter, int position)
    {
        this.owner = questionAndReplyAdapter;
        this.position = position;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int replyPosition, long id)
    {
        if (this.owner.replyCallback != null)
        {
            this.owner.replyCallback.onPositionClick(this.position);
        }
    }
}
