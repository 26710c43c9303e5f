package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

/**
 * Implement this interface to set the size of the divider.
 */
public interface SizeProvider {
    /**
     * Returns the size of the divider at this position.
     */
    int getSize(int position, RecyclerView parent);
}
