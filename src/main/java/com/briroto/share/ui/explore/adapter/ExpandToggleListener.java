/*
 * Switches one question's replies between the short and the full form. The three lists are the
 * ones built in QuestionAndReplyAdapter.bindItem, and displayedReplies is the same list object
 * that replyAdapter shows. Refilling it in place from collapsedReplies or expandedReplies and then
 * calling notifyDataSetChanged redraws the replies. The new state is written to info.isExpand, so
 * a later rebind of the same item shows the same form.
 */
package com.briroto.share.ui.explore.adapter;

import android.view.View;

import com.briroto.share.R;
import com.briroto.share.model.QuestionAndReplyInfo;

import java.util.List;

class ExpandToggleListener implements View.OnClickListener
{
    final QuestionAndReplyAdapter owner;
    final QuestionAndReplyViewHolder holder;
    final QuestionAndReplyInfo info;
    final List displayedReplies;
    final List collapsedReplies;
    final List expandedReplies;
    final ReplyListAdapter replyAdapter;

    ExpandToggleListener(QuestionAndReplyAdapter questionAndReplyAdapter, QuestionAndReplyViewHolder questionAndReplyViewHolder, QuestionAndReplyInfo questionInfo, List displayedReplies, List collapsedReplies, List expandedReplies, ReplyListAdapter replyListAdapter)
    {
        this.owner = questionAndReplyAdapter;
        this.holder = questionAndReplyViewHolder;
        this.info = questionInfo;
        this.displayedReplies = displayedReplies;
        this.collapsedReplies = collapsedReplies;
        this.expandedReplies = expandedReplies;
        this.replyAdapter = replyListAdapter;
    }

    public void onClick(View view)
    {
        // Asks the parent views not to intercept the current touch gesture while the tap is
        // handled.
        this.holder.expandView.getParent().requestDisallowInterceptTouchEvent(true);
        // If isExpand is neither EXPAND nor FOLD, nothing changes, but the refresh below still
        // runs.
        if (this.info.isExpand == QuestionAndReplyInfo.EXPAND)
        {
            this.holder.expandView.setText(this.owner.context.getResources().getString(R.string.expand_more_replies));
            this.info.isExpand = QuestionAndReplyInfo.FOLD;
            this.displayedReplies.clear();
            this.displayedReplies.addAll(this.collapsedReplies);
        } else if (this.info.isExpand == QuestionAndReplyInfo.FOLD)
        {
            this.info.isExpand = QuestionAndReplyInfo.EXPAND;
            this.displayedReplies.clear();
            this.displayedReplies.addAll(this.expandedReplies);
            this.holder.expandView.setText(this.owner.context.getResources().getString(R.string.collapse_more_replies));
        }
        this.replyAdapter.notifyDataSetChanged();
    }
}
