/*
 * RecyclerView adapter that shows a fixed String array as a grid of equally sized filter cells,
 * with one of them selected. Every bind installs a FilterItemClickListener that reports the cell's
 * text to filterListener and moves selectedIndex, then redraws the old and new cells. The selected
 * cell is drawn with its text view disabled and every other cell with it enabled.
 */
package com.briroto.share.ui.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.briroto.share.R;
import com.briroto.share.ui.search.KeywordSelectListener;
import com.briroto.share.utils.ScreenMetrics;

public class SearchFilterGridAdapter extends RecyclerView.Adapter {

    private Context context;
    private String[] items;

    /**
     * Number of columns that the available screen width is divided among.
     */
    private final int columnCount = 3;
    private int itemWidth;
    private int itemHeight;
    /**
     * Starts at 0, so the first cell is shown selected before any click; it is written by
     * FilterItemClickListener.
     */
    int selectedIndex = 0;
    /**
     * Set through setFilterListener; while it is null, cell taps change nothing.
     */
    KeywordSelectListener filterListener;

    public SearchFilterGridAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
        // The cell width is the screen width minus 100dp, split three ways; if 100dp is 300px, a
        // 1080px screen gives (1080 - 300) / 3 = 260px.
        itemWidth = (ScreenMetrics.getInstance().getScreenWidth() -
                ScreenMetrics.getInstance().dpToPx(100.0F)) / columnCount;
        itemHeight = ScreenMetrics.getInstance().dpToPx(45.0F);
    }

    public FilterViewHolder createFilterHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_grid, parent, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        return new FilterViewHolder(this, view);
    }

    public void bindFilterHolder(FilterViewHolder holder, int position) {
        String content = items[position];
        holder.textView.setText(content);
        // Only the selected cell is disabled, and every rebind resets the enabled state, so a
        // recycled view never keeps an old selection.
        holder.textView.setEnabled(selectedIndex != position);
        // A new listener is made on each bind and captures this text and position, so a recycled
        // holder reports its current item.
        holder.textView.setOnClickListener(new FilterItemClickListener(this, content, position));
    }

    public void setFilterListener(KeywordSelectListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty grid.
        return items == null ? 0 : items.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFilterHolder((FilterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFilterHolder(parent, viewType);
    }
}
