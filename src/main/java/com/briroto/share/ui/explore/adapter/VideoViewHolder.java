/*
 * Holds the views of one video row for VideoAdapter. When isBindViews is true it looks up the
 * cover image, badge, duration, title, teacher, watch count and three label views in
 * item_video_page_view. The header holder passes false and keeps every field null, and bindHolder
 * skips the header position.
 */
package com.briroto.share.ui.explore.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briroto.share.R;

class VideoViewHolder extends RecyclerView.ViewHolder {
    SimpleDraweeView avatar;
    TextView durationView, labelView1, labelView2, labelView3, privilegeBadge, teacherView, titleView, watchNumView;

    final VideoAdapter owner;

    public VideoViewHolder(VideoAdapter videoAdapter, View view, boolean isBindViews) {
        super(view);
        this.owner = videoAdapter;
        if (isBindViews) {
            bindViews(view);
        }
    }

    private void bindViews(View view) {
        this.avatar = (SimpleDraweeView) view.findViewById(R.id.video_item_avatar);
        // The video_main_label view is the badge VideoAdapter shows when videoPrivilege is 1.
        this.privilegeBadge = (TextView) view.findViewById(R.id.video_main_label);
        this.durationView = (TextView) view.findViewById(R.id.video_duration_label);
        this.titleView = (TextView) view.findViewById(R.id.video_item_title);
        this.teacherView = (TextView) view.findViewById(R.id.video_item_info_teacher);
        this.watchNumView = (TextView) view.findViewById(R.id.video_page_watch_num);
        // Three fixed label slots, which VideoAdapter fills in order while hiding the unused ones.
        this.labelView1 = (TextView) view.findViewById(R.id.video_item_label1);
        this.labelView2 = (TextView) view.findViewById(R.id.video_item_label2);
        this.labelView3 = (TextView) view.findViewById(R.id.video_item_label3);
    }
}
