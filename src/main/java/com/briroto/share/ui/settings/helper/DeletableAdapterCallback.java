package com.briroto.share.ui.settings.helper;

/**
 * An adapter whose rows can be deleted; position is the adapter position of the row to delete.
 */
public interface DeletableAdapterCallback {
    /**
     * Called once for each completed swipe.
     */
    void deleteItem(int position);
}
