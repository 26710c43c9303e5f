/*
 * Row holder for SearchKeywordAdapter that looks up the row's text view once by id, so each bind
 * can reuse it without searching the layout again.
 */
package com.briroto.share.ui.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briroto.share.R;

class KeywordViewHolder extends RecyclerView.ViewHolder {

    final SearchKeywordAdapter adapter;
    TextView textView;

    public KeywordViewHolder(SearchKeywordAdapter adapter, View itemView) {
        super(itemView);
        this.adapter=adapter;
        textView = (TextView) itemView.findViewById(R.id.tv_text);
    }
}
