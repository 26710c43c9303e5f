/*
 * RecyclerView adapter that shows a list of hot tag strings as a grid of equally sized cells. Each
 * bind sets a HotTagClickListener on the whole cell, which passes the tag to filterListener. The
 * list is held by reference, so callers can change it and then notify the adapter.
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

import java.util.ArrayList;

public class SearchHotTagAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> keywords;

    /**
     * Number of columns that the screen width is divided among.
     */
    private final int columnCount = 4;
    private int itemWidth;
    private int itemHeight;
    /**
     * Set through setFilterListener; while it is null, tag taps do nothing.
     */
    KeywordSelectListener filterListener;

    public SearchHotTagAdapter(Context context, ArrayList<String> keywords) {
        this.context = context;
        // The list is stored as given rather than copied, so changes the caller makes to it appear
        // after a notify call.
        this.keywords = keywords;
        // The cell width is the screen width minus two 5dp margins, split four ways; if 5dp is
        // 15px, a 1080px screen gives (1080 - 30) / 4 = 262px, because integer division drops the
        // .5.
        itemWidth = (ScreenMetrics.getInstance().getScreenWidth() -
                ScreenMetrics.getInstance().dpToPx(5.0F) * 2) / columnCount;
        itemHeight = ScreenMetrics.getInstance().dpToPx(35.0F);
    }

    public HotTagViewHolder createHotTagHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_hot_tag, parent, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        return new HotTagViewHolder(this,view);
    }

    public void bindHotTagHolder(HotTagViewHolder holder, int position) {
        String content = keywords.get(position);
        holder.textView.setText(content);
        // The listener goes on the whole cell, not only the text, so a tap anywhere in it counts.
        holder.itemView.setOnClickListener(new HotTagClickListener(this,content));
    }

    public void setFilterListener(KeywordSelectListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return keywords == null ? 0 : keywords.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHotTagHolder((HotTagViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHotTagHolder(parent, viewType);
    }
}
