package com.briroto.share.custom.divider;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

/**
 * Implement this interface to provide the Paint which will be placed as a divider
 */
public interface PaintProvider {
    /**
     * Returns the Paint used to draw the divider for this position.
     */
    Paint getPaint(int position, RecyclerView parent);
}
