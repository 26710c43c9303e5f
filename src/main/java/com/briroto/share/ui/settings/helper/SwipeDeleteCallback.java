/*
 * Handed to an ItemTouchHelper, it allows swipes in both directions and no dragging. A finished
 * swipe calls deleteItem on the adapter with the row's position. onSelectedChanged highlights a
 * HighlightableHolder when a swipe starts, and clearView unhighlights it when the interaction
 * ends.
 */
package com.briroto.share.ui.settings.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Swiping a row left or right deletes it through the adapter; the row is highlighted while it is
 * being swiped.
 */
public class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
    final DeletableAdapterCallback adapter;

    public SwipeDeleteCallback(DeletableAdapterCallback adapter) {
        // Drag flags are 0, so rows cannot be moved, only swiped.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is -1 (NO_POSITION) while the adapter has pending changes for the row; it
        // is passed on as is.
        adapter.deleteItem(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When the swipe goes idle the holder is null, so the instanceof check skips the
        // highlight.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof HighlightableHolder) {
            ((HighlightableHolder) viewHolder).highlight();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The base class resets the row's view first; the highlight is removed afterwards.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof HighlightableHolder) {
            ((HighlightableHolder) viewHolder).unhighlight();
        }
    }
}
