package com.briroto.share.ui.explore.adapter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Any reply row click reports the question's position, not the reply row.
 */
class ReplyItemClickListener implements AdapterView.OnItemClickListener
{
    final QuestionAndReplyAdapter owner;
    final int position;

    ReplyItemClickListener(QuestionAndReplyAdapter questionAndReplyAdapter, int i)
    {
        this.owner = questionAndReplyAdapter;
        this.position = i;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j)
    {
        if (this.owner.replyCallback != null)
        {
            this.owner.replyCallback.onPositionClick(this.position);
        }
    }
}
