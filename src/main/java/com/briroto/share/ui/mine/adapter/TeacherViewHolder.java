/*
 * Holds the views of one teacher row. If bindViewsNow is true, the constructor looks up the
 * avatar, text views, both buttons and the clickable container, which TeacherAdapter fills and
 * wires.
 */
package com.briroto.share.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briroto.share.R;

public class TeacherViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView avatar;
    public TextView nameText;
    public TextView gradeText;
    public TextView locationText;
    public Button followButton;
    public Button unfollowButton;
    public View container;
    final TeacherAdapter owner;
    
    /**
     * When bindViewsNow is false, every view field stays null, and TeacherAdapter.fillHolder would
     * fail on it; createHolder always passes true.
     */
    public TeacherViewHolder(TeacherAdapter adapter, View view, boolean bindViewsNow) {
    super(view);
    owner = adapter;
        if (bindViewsNow) {
            bindViews(view);
        }
    }
    
    private void bindViews(View view) {
        this.avatar = (SimpleDraweeView) view.findViewById(R.id.teacher_item_avatar);
        this.gradeText = (TextView) view.findViewById(R.id.teacher_item_grade);
        this.nameText = (TextView) view.findViewById(R.id.teacher_item_name);
        this.locationText = (TextView) view.findViewById(R.id.teacher_item_location);
        this.followButton = (Button) view.findViewById(R.id.teacher_item_follow);
        this.unfollowButton = (Button) view.findViewById(R.id.teaher_item_unfollow);
        this.container = view.findViewById(R.id.teacher_item_container);
    }
    }
