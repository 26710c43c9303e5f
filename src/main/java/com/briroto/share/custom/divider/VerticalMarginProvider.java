package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

/**
 * Implement this interface to set the top and bottom margin of vertical dividers
 */
public interface VerticalMarginProvider {
    /**
     * Top and bottom margins are asked for separately, so each side can differ per position.
     */
    int getTopMargin(int position, RecyclerView parent);
    int getBottomMargin(int position, RecyclerView parent);
}
