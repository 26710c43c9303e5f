/*
 * RecyclerView adapter for questions with their replies, one item_comment_view row each. On each
 * bind it builds reply strings from the name, the say resource and the content. It shows them in a
 * UseListView through a new ReplyListAdapter and sizes that list with
 * AppUtils.setListViewHeightBasedOnChildren. When there are more than two replies, an expand
 * toggle is handled by ExpandToggleListener, which shares the lists built here and the item's
 * isExpand flag. Taps on the question text or on any reply report the row position to
 * replyCallback.
 */
package com.briroto.share.ui.explore.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.share.R;
import com.briroto.share.model.QuestionAndReplyInfo;
import com.briroto.share.model.replyInfo;
import com.briroto.share.utils.AppUtils;
import com.briroto.share.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionAndReplyAdapter extends RecyclerView.Adapter
{
    Context context;
    private List<QuestionAndReplyInfo> questions;

    public QuestionAndReplyAdapter(Context context, List<QuestionAndReplyInfo> questions)
    {
        this.context = context;
        this.questions = questions;
    }

    /**
     * New lists are created on every bind. The toggle listener keeps references to these exact
     * instances, so they must not be replaced after the listener is made.
     */
    private void bindItem(QuestionAndReplyViewHolder holder, QuestionAndReplyInfo questionInfo, int position)
    {
        List<String> collapseContent = new ArrayList<>();
        List<String> expandContent   = new ArrayList<>();
        List<String> displayContents = new ArrayList<>();

        collapseContent.clear();
        expandContent.clear();
        displayContents.clear();

        holder.avatar.setImageURI(questionInfo.imageUrl == null ? null : Uri.parse(questionInfo.imageUrl));
        // An empty name clears the recycled view's previous text; the same holds for empty
        // content below.
        if (!"".equals(questionInfo.displayName))
        {
            holder.nameView.setText(questionInfo.displayName);
        } else
        {
            holder.nameView.setText("");
        }
        if (!TextUtils.isEmpty(questionInfo.content))
        {
            holder.contentView.setText(questionInfo.content);
        } else
        {
            holder.contentView.setText("");
        }

        // Uses DateUtils.getTimeAgo on createtime.
        holder.timeView.setText(DateUtils.getTimeAgo(questionInfo.createtime));

        // A raw list; each element is cast to replyInfo when read.
        List list = questionInfo.replyQuestion;

        if (list != null)
        {
            // The threshold is more than two. With 5 replies, expandContent holds all 5,
            // collapseContent holds the first 2, and isExpand picks which one is shown.
            if (list.size() > 2)
            {
                for (int i = 0; i < list.size(); i++)
                {
                    expandContent.add(((replyInfo) list.get(i)).displayName + context.getResources().getString(R.string.say) + ((replyInfo) list.get(i)).content);
                }

                for (int i = 0; i < 2; i++)
                {
                    collapseContent.add(((replyInfo) list.get(i)).displayName + context.getResources().getString(R.string.say) + ((replyInfo) list.get(i)).content);
                }

                // isExpand lives on the model item, so the chosen form survives view recycling.
                if (questionInfo.isExpand == QuestionAndReplyInfo.FOLD)
                {
                    holder.expandView.setText(context.getResources().getString(R.string.expand_more_replies));
                    displayContents.addAll(collapseContent);
                } else if (questionInfo.isExpand == QuestionAndReplyInfo.EXPAND)
                {
                    holder.expandView.setText(context.getResources().getString(R.string.collapse_more_replies));
                    displayContents.addAll(expandContent);
                }
                holder.expandView.setVisibility(View.VISIBLE);
            } else
            {
                // With two or fewer replies, all of them are shown and the toggle is hidden.
                int i = 0;
                holder.expandView.setVisibility(View.GONE);
                for (i = 0; i < list.size(); i++)
                {
                    displayContents.add(((replyInfo) list.get(i)).displayName + context.getResources().getString(R.string.say) + ((replyInfo) list.get(i)).content);
                }
            }
        }

        // displayContents is handed over by reference; ExpandToggleListener later refills it and
        // notifies this adapter.
        ReplyListAdapter adapter = new ReplyListAdapter(context, displayContents);
        holder.repliesView.setAdapter(adapter);
        // Sets the list's height from its children, so it has to run after the adapter is
        // attached.
        AppUtils.setListViewHeightBasedOnChildren(holder.repliesView);

        holder.expandView.setOnClickListener(new ExpandToggleListener(this, holder, questionInfo, displayContents, collapseContent, expandContent, adapter));
        // Reply taps and question-text taps both report the question's row position, not the index
        // of a reply.
        holder.repliesView.setOnItemClickListener(new ReplyItemClickListener(this, position));
        holder.contentView.setOnClickListener(new ReplyClickListener(this, position));
    }

    public QuestionAndReplyViewHolder createHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_comment_view, viewGroup, false);
        return new QuestionAndReplyViewHolder(this, view, true);
    }

    /**
     * Listeners read replyCallback at click time, so it can be set after rows are bound.
     */
    public void setReplyCallback(ReplyPositionListener replyCallback)
    {
        this.replyCallback = replyCallback;
    }

    public void bindHolder(QuestionAndReplyViewHolder viewHolder, int position)
    {
        bindItem(viewHolder, this.questions.get(position), position);
    }

    public int getItemCount()
    {
        return this.questions == null ? 0 : this.questions.size();
    }

    public long getItemId(int position)
    {
        // The position doubles as the id.
        return position;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindHolder((QuestionAndReplyViewHolder) holder, position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return createHolder(viewGroup, viewType);
    }

    /**
     * Null means taps on replies and on question text are ignored.
     */
    ReplyPositionListener replyCallback;
}
