package com.briroto.share.custom.divider;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;

/**
 * Implement this interface to provide the Drawable which will be placed as a divider
 */
public interface DrawableProvider {
    /**
     * Returns the Drawable drawn as the divider for the item at this position.
     */
    Drawable getDrawable(int position, RecyclerView parent);
}
