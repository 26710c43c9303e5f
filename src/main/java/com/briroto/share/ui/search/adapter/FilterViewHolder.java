/*
 * Row holder for SearchFilterGridAdapter that looks up the cell's text view once by id, so each
 * bind can reuse it without searching the layout again.
 */
package com.briroto.share.ui.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briroto.share.R;

class FilterViewHolder extends RecyclerView.ViewHolder {

    final SearchFilterGridAdapter adapter;
    TextView textView;

    public FilterViewHolder(SearchFilterGridAdapter adapter, View itemView) {
        super(itemView);
        this.adapter=adapter;
        textView = (TextView) itemView.findViewById(R.id.tv_filter);
    }
}
