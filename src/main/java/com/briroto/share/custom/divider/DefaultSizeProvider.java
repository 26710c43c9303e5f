/*
 * Fallback size provider for COLOR-mode dividers: it returns 2 for every position, used as the
 * line's stroke width and as the item offset, in pixels.
 */
package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

class DefaultSizeProvider implements SizeProvider {
    final FlexibleDividerDecoration decoration;

    DefaultSizeProvider(FlexibleDividerDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public int getSize(int position, RecyclerView parent) {
        return 2;
    }
}
