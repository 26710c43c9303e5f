/*
 * Row holder for TeacherResultAdapter that looks up the avatar, name, grade and school views once
 * by id, so each bind can reuse them. The avatar is a Fresco SimpleDraweeView that loads the image
 * from whatever URI the adapter sets, or shows none when that URI is null.
 */
package com.briroto.share.ui.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briroto.share.R;

class TeacherViewHolder extends RecyclerView.ViewHolder {

    final TeacherResultAdapter adapter;
    SimpleDraweeView avatar;
    TextView nameView;
    TextView gradeView;
    TextView schoolView;

    public TeacherViewHolder(TeacherResultAdapter adapter, View itemView) {
        super(itemView);
        this.adapter=adapter;
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        gradeView = (TextView) itemView.findViewById(R.id.tv_grade);
        schoolView = (TextView) itemView.findViewById(R.id.tv_school);
    }
}
