/*
 * Row click handler from QuestionAdapter. It passes the captured question index and the clicked
 * view to the adapter's itemCallback, if one is set at click time.
 */
package com.briroto.share.ui.explore.adapter;

import android.view.View;

class QuestionItemClickListener implements View.OnClickListener
{
    final QuestionAdapter owner;
    final int position;

    QuestionItemClickListener(QuestionAdapter questionAdapter, int position)
    {
        this.owner = questionAdapter;
        this.position = position;
    }

    public void onClick(View view)
    {
        if (this.owner.itemCallback != null)
        {
            this.owner.itemCallback.onItemClick(this.position, view);
        }
    }
}
