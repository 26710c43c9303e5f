/*
 * RecyclerView adapter that shows a list of keyword strings, with one row inflated per keyword at
 * the layout's own size. Tapping a row reports its keyword to filterListener through
 * KeywordClickListener. setKeywords swaps in a whole new list and redraws.
 */
package com.briroto.share.ui.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.share.R;
import com.briroto.share.ui.search.KeywordSelectListener;

import java.util.ArrayList;

public class SearchKeywordAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> keywords;
    /**
     * Set through setFilterListener; while it is null, row taps do nothing.
     */
    KeywordSelectListener filterListener;

    public SearchKeywordAdapter(Context context, ArrayList<String> keywords) {
        this.context = context;
        this.keywords = keywords;
    }

    public KeywordViewHolder createKeywordHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_keywords, parent, false);
        return new KeywordViewHolder(this,view);
    }

    public void bindKeywordHolder(KeywordViewHolder holder, int position) {
        String content = keywords.get(position);
        holder.textView.setText(content);
        // A new listener is made on each bind and captures this keyword, so a recycled row reports
        // the keyword it currently shows.
        holder.itemView.setOnClickListener(new KeywordClickListener(this,content));
    }

    public void setFilterListener(KeywordSelectListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setKeywords(ArrayList<String> keywords) {
        // Swaps the list reference and redraws every row; passing null shows an empty list, since
        // getItemCount treats null as 0.
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return keywords == null ? 0 : keywords.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindKeywordHolder((KeywordViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createKeywordHolder(parent, viewType);
    }
}
