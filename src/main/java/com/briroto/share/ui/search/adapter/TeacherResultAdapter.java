/*
 * RecyclerView adapter for teacher search results. Each row shows an avatar, a name, the first
 * grade and a place line made from the city, district and school names. A tap on the row goes to
 * clickListener with the row's position, and a tap on the grade label starts a new search on the
 * label's text through TeacherLabelClickListener. The list is held by reference.
 */
package com.briroto.share.ui.search.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.share.R;
import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.model.TeacherInfo;

import java.util.ArrayList;

public class TeacherResultAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so that TeacherLabelClickListener can start the search screen from it.
     */
    Context context;
    private ArrayList<TeacherInfo> teachers;
    /**
     * Set through setClickListener; while it is null, row taps are ignored.
     */
    OnItemClickListener clickListener;

    public TeacherResultAdapter(Context context, ArrayList<TeacherInfo> teachers) {
        this.context = context;
        this.teachers = teachers;
    }

    public TeacherViewHolder createTeacherHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_result, parent, false);
        return new TeacherViewHolder(this,view);
    }

    public void setClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void bindTeacherHolder(TeacherViewHolder holder, int position) {
        TeacherInfo info = teachers.get(position);
        // Uri.parse fails on a null URL, so a teacher without one gets no image.
        holder.avatar.setImageURI(info.teacherImgUrl == null ? null : Uri.parse(info.teacherImgUrl));
        holder.nameView.setText(info.teacherName);
        holder.gradeView.setText(info.getFirstGrade());
        // The grade label has its own click listener, so a tap on it starts a label search rather
        // than the row's click.
        holder.gradeView.setOnClickListener(new TeacherLabelClickListener(this));
        // The parts are joined with no separator; for example, "A" + "B" + "C" shows "ABC".
        String schoolName = info.cityName + info.districtName + info.schoolName;
        holder.schoolView.setText(schoolName);
        // The position is captured when the row is bound, and the listener passes it to
        // clickListener.
        holder.itemView.setOnClickListener(new TeacherItemClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return teachers == null ? 0 : teachers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTeacherHolder((TeacherViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTeacherHolder(parent, viewType);
    }
}
