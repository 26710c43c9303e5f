/*
 * Row click handler from VideoAdapter. It passes the captured video index and the clicked view to
 * itemCallback, read at click time, and does nothing when it is null.
 */
package com.briroto.share.ui.explore.adapter;

import android.view.View;

class VideoItemClickListener implements View.OnClickListener
{
    final VideoAdapter owner;
    final int position;

    VideoItemClickListener(VideoAdapter videoAdapter, int position)
    {
        this.owner = videoAdapter;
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
