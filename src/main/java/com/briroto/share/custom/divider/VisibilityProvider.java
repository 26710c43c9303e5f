package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

/**
 * Implement this interface to set the visibility of a divider.
 */
public interface VisibilityProvider {
    /**
     * Returns true to skip drawing the divider at this position.
     */
    boolean isHidden(int position, RecyclerView parent);
}
