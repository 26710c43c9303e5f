/*
 * Shows each region's name as a row built from list_item and reports taps by row index to a
 * RegionItemListener set through setItemClickListener. The adapter keeps the caller's list itself,
 * so changes the caller makes to it show after notifyDataSetChanged.
 */
package com.briroto.share.ui.settings.editProfile.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.RegionResult;

import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter<RegionViewHolder> {
    private List<RegionResult.Data> regions;
    RegionItemListener itemClickListener;
    public RegionAdapter(List<RegionResult.Data> regions) {
        this.regions = regions;
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        return new RegionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        // Each bind gives the row a new listener holding this position. A tap before any listener
        // is set throws.
        holder.itemView.setOnClickListener(new RegionClickListener(this, position));
        holder.getNameView().setText(regions.get(position).mRegionName);
    }

    public void setItemClickListener(RegionItemListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }
}
