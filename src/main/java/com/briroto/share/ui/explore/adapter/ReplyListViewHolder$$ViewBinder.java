/*
 * Binds and clears ReplyListViewHolder.content for ButterKnife. bind looks up reply_item_content
 * in source and casts it; findRequiredView throws if the view is missing, naming the field in its
 * message. unbind sets the field back to null.
 */
package com.briroto.share.ui.explore.adapter;

import com.briroto.share.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ReplyListViewHolder$$ViewBinder<T extends ReplyListViewHolder> implements ViewBinder<T>
{
    public void bind(Finder finder, T target, Object source)
    {
        target.content = finder.castView(finder.findRequiredView(source, R.id.reply_item_content, "field 'content'"), R.id.reply_item_content, "field 'content'");
    }

    public void unbind(T target)
    {
        target.content = null;
    }
}
