/*
 * Holds the views of one question row for QuestionAdapter. When isBindViews is true it looks up
 * the avatar, texts, expand label, divider and answer container in item_question. The header
 * holder is built with false, so its fields stay null, and bindHolder skips header positions.
 */
package com.briroto.share.ui.explore.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briroto.share.R;

class QuestionViewHolder extends RecyclerView.ViewHolder
{
    SimpleDraweeView avatar;
    TextView nameView, timeView, contentView, expandView;
    View dividerView;
    LinearLayout answersContainer;

    final QuestionAdapter owner;

    public QuestionViewHolder(QuestionAdapter questionAdapter, View view, boolean isBindViews)
    {
        super(view);
        this.owner = questionAdapter;
        if (isBindViews)
        {
            bindViews(view);
        }
    }

    private void bindViews(View view)
    {
        this.avatar = (SimpleDraweeView) view.findViewById(R.id.question_item_avatar);
        this.nameView = (TextView) view.findViewById(R.id.question_item_name);
        this.timeView = (TextView) view.findViewById(R.id.question_item_time);
        this.contentView = (TextView) view.findViewById(R.id.question_item_content);
        this.expandView = (TextView) view.findViewById(R.id.question_item_expand);
        // Kept as a plain View, since only its visibility is changed.
        this.dividerView = view.findViewById(R.id.question_item_divider);
        // Answer rows are added to this container at bind time and removed on rebind.
        this.answersContainer = (LinearLayout) view.findViewById(R.id.question_item_container);
    }
}
