package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

/**
 * Implement this interface to set the margin of the divider when placed between the items.
 */
public interface MarginProvider {
    /**
     * Returns the margin of the divider at this position.
     */
    int getMargin(int position, RecyclerView parent);
}
