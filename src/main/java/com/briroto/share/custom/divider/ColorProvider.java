package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

/**
 * Implement this interface to set the color of the divider.
 */
public interface ColorProvider {
    /**
     * Returns the divider color for the item at this position in the parent.
     */
    int getColor(int position, RecyclerView parent);
}
