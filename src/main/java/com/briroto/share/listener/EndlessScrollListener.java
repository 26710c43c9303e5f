package com.briroto.share.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when a scroll down shows the last row of a linear list. It asks once per
 * list size until the list's data changes, so a page that is still loading is not asked for again.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * -1 means nothing is requested yet, so the first time the last row shows, it asks.
     */
    private int requestedAtCount = -1;
    private RecyclerView.Adapter observedAdapter;
    private final RecyclerView.AdapterDataObserver dataChanged = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            requestedAtCount = -1;
        }
    };

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (dy <= 0 || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        // Registers once per adapter. Only onChanged (a full data change) clears the mark; range
        // notifications do not.
        if (recyclerView.getAdapter() != observedAdapter && recyclerView.getAdapter() != null) {
            observedAdapter = recyclerView.getAdapter();
            observedAdapter.registerAdapterDataObserver(dataChanged);
        }
        int count = manager.getItemCount();
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // Example: with 20 items it asks once at 20, then again only when the count changes or the
        // data is reset.
        if (count > 0 && last >= count - 1 && count != requestedAtCount) {
            requestedAtCount = count;
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
