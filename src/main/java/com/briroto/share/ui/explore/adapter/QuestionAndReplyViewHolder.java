/*
 * Holds the views of one item_comment_view row for QuestionAndReplyAdapter: the avatar, name,
 * time, content, expand toggle and reply list. The views are looked up once, in the constructor,
 * when isBindViews is true. Otherwise the fields stay null, and binding such a holder would fail
 * on them.
 */
package com.briroto.share.ui.explore.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briroto.share.R;
import com.briroto.share.view.UseListView;

public class QuestionAndReplyViewHolder extends RecyclerView.ViewHolder
{
    SimpleDraweeView avatar;
    TextView nameView, timeView, contentView, expandView;
    UseListView repliesView;

    final QuestionAndReplyAdapter owner;


    public QuestionAndReplyViewHolder(QuestionAndReplyAdapter questionAndReplyAdapter, View view, boolean isBindViews)
    {
        super(view);
        this.owner = questionAndReplyAdapter;
        if (isBindViews)
        {
            bindViews(view);
        }
    }

    /**
     * The casts assume that the layout's ids refer to these widget types; UseListView backs the
     * reply list.
     */
    private void bindViews(View view)
    {
        this.avatar = (SimpleDraweeView) view.findViewById(R.id.live_item_info_avatar);
        this.nameView = (TextView) view.findViewById(R.id.live_item_info_name);
        this.contentView = (TextView) view.findViewById(R.id.live_item_info_content);
        this.timeView = (TextView) view.findViewById(R.id.live_item_info_time);
        this.repliesView = (UseListView) view.findViewById(R.id.question_reply_container);
        this.expandView = (TextView) view.findViewById(R.id.question_reply_expand);
    }
}
