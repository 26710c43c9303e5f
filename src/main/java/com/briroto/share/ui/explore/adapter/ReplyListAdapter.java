/*
 * ListView adapter that shows a list of preformatted reply strings, one text per row. It keeps the
 * caller's list by reference, so ExpandToggleListener can change its contents in place and then
 * call notifyDataSetChanged. Rows reuse convertView, with the holder kept in the view's tag.
 */
package com.briroto.share.ui.explore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.briroto.share.R;

import java.util.List;

public class ReplyListAdapter extends BaseAdapter
{
    private Context context;
    private List<String> replies;

    public ReplyListAdapter(Context context, List<String> replies)
    {
        this.context = context;
        this.replies = replies;
    }

    private void bindHolder(ReplyListViewHolder replyListViewHolder, int position)
    {
        replyListViewHolder.content.setText(this.replies.get(position));
    }

    public int getCount()
    {
        // Requires a non-null list.
        return this.replies.size();
    }

    public Object getItem(int position)
    {
        return this.replies.get(position);
    }

    public long getItemId(int position)
    {
        // The position serves as the id.
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup)
    {
        ReplyListViewHolder replyListViewHolder;
        // A row is inflated only when no recycled view is supplied. The holder is stored as the
        // tag so that reuse skips the view lookup.
        if (view == null)
        {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.layout_question_reply_list_item, viewGroup, false);
            replyListViewHolder = new ReplyListViewHolder(itemView);
            itemView.setTag(replyListViewHolder);
            view = itemView;
        }
        else
        {
            replyListViewHolder = (ReplyListViewHolder) view.getTag();
        }
        bindHolder(replyListViewHolder, position);
        return view;
    }
}
