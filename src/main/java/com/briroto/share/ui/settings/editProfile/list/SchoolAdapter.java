/*
 * Shows each school's name as a row built from list_item and reports taps by row index to a
 * SchoolItemListener set through setItemClickListener. The adapter keeps the caller's list itself,
 * so SchoolCallback's clear and addAll show after notifyDataSetChanged.
 */
package com.briroto.share.ui.settings.editProfile.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.RPSchoolResult;

import java.util.List;

public class SchoolAdapter extends RecyclerView.Adapter<SchoolViewHolder> {
    private List<RPSchoolResult.Data> schools;
    SchoolItemListener itemClickListener;
    public SchoolAdapter(List<RPSchoolResult.Data> schools) {
        this.schools = schools;
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        return new SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder holder, int position) {
        // Each bind gives the row a new listener holding this position. A tap before any listener
        // is set throws.
        holder.itemView.setOnClickListener(new SchoolClickListener(this, position));
        holder.getNameView().setText(schools.get(position).mSchoolName);
    }

    public void setItemClickListener(SchoolItemListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return schools.size();
    }
}
