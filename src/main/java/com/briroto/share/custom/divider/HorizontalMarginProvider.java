package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

/**
 * Implement this interface to set the right and left margin of horizontal dividers
 */
public interface HorizontalMarginProvider {
    /**
     * Left and right margins are asked for separately, so each side can differ per position.
     */
    int getLeftMargin(int position, RecyclerView parent);
    int getRightMargin(int position, RecyclerView parent);
}
