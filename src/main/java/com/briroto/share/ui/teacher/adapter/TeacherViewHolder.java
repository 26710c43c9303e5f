/*
 * Holds a teacher cell's child views and sizes the cell's container to the adapter's precomputed
 * width and height. When isItem is false, no view is looked up and all view fields stay null.
 */
package com.briroto.share.ui.teacher.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briroto.share.R;

public class TeacherViewHolder extends RecyclerView.ViewHolder {
    final TeacherRecyclerAdapter adapter;
    public View container;
    public SimpleDraweeView coverImage;
    public TextView title;
    public TextView grade;
    public TextView school;
    public TextView badge;

    public TeacherViewHolder(final TeacherRecyclerAdapter adapter, View itemView, boolean isItem) {
        super(itemView);
        this.adapter = adapter;

        if (isItem) {
            bindViews(itemView);
        }
    }

    private void bindViews(View itemView) {
        container = itemView.findViewById(R.id.video_layout);
        coverImage = (SimpleDraweeView) itemView.findViewById(R.id.cover_image);

        // Changing the existing layout params keeps the params type the parent expects while
        // fixing the size. adapter.itemWidth and itemHeight must already be set, which the
        // adapter's constructor does.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = adapter.itemWidth;
        params.height = adapter.itemHeight;
        container.setLayoutParams(params);

        badge = (TextView) itemView.findViewById(R.id.teacher_badge);

        title = (TextView) itemView.findViewById(R.id.title);
        grade = (TextView) itemView.findViewById(R.id.grade);
        school = (TextView) itemView.findViewById(R.id.school);
    }
}
