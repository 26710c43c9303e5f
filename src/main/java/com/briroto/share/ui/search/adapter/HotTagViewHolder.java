/*
 * Row holder for SearchHotTagAdapter that looks up the tag's text view once by id, so each bind
 * can reuse it without searching the layout again.
 */
package com.briroto.share.ui.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briroto.share.R;

class HotTagViewHolder extends RecyclerView.ViewHolder {

    final SearchHotTagAdapter adapter;
    TextView textView;

    public HotTagViewHolder(SearchHotTagAdapter adapter, View itemView) {
        super(itemView);
        this.adapter=adapter;
        textView = (TextView) itemView.findViewById(R.id.tv_text);
    }
}
