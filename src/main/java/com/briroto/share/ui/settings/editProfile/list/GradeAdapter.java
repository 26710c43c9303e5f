/*
 * Shows each grade's name as a row built from profile_list_item and reports taps by row index to a
 * GradeItemListener set through setItemClickListener. The adapter keeps the caller's list itself,
 * so changes the caller makes to that list show after notifyDataSetChanged.
 */
package com.briroto.share.ui.settings.editProfile.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.ChooseGradResult;

import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<GradeViewHolder> {
    private List<ChooseGradResult.Data> grades;
    GradeItemListener itemClickListener;

    public GradeAdapter(List<ChooseGradResult.Data> grades) {
        this.grades = grades;
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_list_item, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        // Each bind gives the row a new listener holding this position. A tap before any listener
        // is set throws.
        holder.itemView.setOnClickListener(new GradeClickListener(this, position));
        holder.nameView.setText(grades.get(position).mGradeName);
    }

    public void setItemClickListener(GradeItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return grades.size();
    }
}
