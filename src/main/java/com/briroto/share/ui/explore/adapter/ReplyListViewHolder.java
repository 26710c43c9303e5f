/*
 * Holds the reply TextView of one reply row; the constructor has ButterKnife fill the @Bind field
 * from the given row view.
 */
package com.briroto.share.ui.explore.adapter;

import android.view.View;
import android.widget.TextView;

import com.briroto.share.R;

import butterknife.Bind;
import butterknife.ButterKnife;

class ReplyListViewHolder
{
    @Bind({R.id.reply_item_content})
    TextView content;

    ReplyListViewHolder(View view)
    {
        ButterKnife.bind(this, view);
    }
}
