/*
 * Click handler that QuestionAdapter sets on the expand label when a question has more than three
 * answers; on click it logs a message.
 */
package com.briroto.share.ui.explore.adapter;

import android.view.View;

import com.briroto.share.utils.Logger;

class QuestionExpandClickListener implements View.OnClickListener
{
    final QuestionAdapter owner;

    QuestionExpandClickListener(QuestionAdapter questionAdapter)
    {
        this.owner = questionAdapter;
    }

    public void onClick(View view)
    {
        Logger.info("QuestionAdapter", "----->expand click");

    }
}
