package com.briroto.share.ui.explore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.briroto.share.R;

import java.util.List;

/**
 * Plain list adapter for reply strings; the list is used by reference, so changes to it show after
 * notifyDataSetChanged.
 */
public class ReplyListAdapter extends BaseAdapter
{
    private Context context;
    private List<String> replies;

    public ReplyListAdapter(Context context, List<String> replies)
    {
        this.context = context;
        this.replies = replies;
    }

    private void bindHolder(ReplyListViewHolder replyListViewHolder, int i)
    {
        String s = (String) this.replies.get(i);
        replyListViewHolder.content.setText(s);
    }

    public int getCount()
    {
        // Throws if replies is null; callers must pass a list.
        return this.replies.size();
    }

    public Object getItem(int i)
    {
        return this.replies.get(i);
    }

    public long getItemId(int i)
    {
        // Ids are positions, so they are not stable when the list changes.
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ReplyListViewHolder replyListViewHolder;
        // Recycled rows reuse the holder stored in the view tag, avoiding another inflate and
        // bind.
        if (view == null)
        {
            View view2 = LayoutInflater.from(this.context).inflate(R.layout.layout_question_reply_list_item, viewGroup, false);
            replyListViewHolder = new ReplyListViewHolder(view2);
            view2.setTag(replyListViewHolder);
            view = view2;
        }
        else
        {
            replyListViewHolder = (ReplyListViewHolder) view.getTag();
        }
        bindHolder(replyListViewHolder, i);
        return view;
    }
}
