package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

/**
 * Color provider that returns the same color for every position, whatever the parent.
 */
class ConstantColorProvider implements ColorProvider {

    final int color;
    /**
     * Kept but not read here; the color alone decides every result.
     */
    final FlexibleDividerDecoration.Builder builder;

    ConstantColorProvider(FlexibleDividerDecoration.Builder builder, int color) {
        this.builder = builder;
        this.color = color;
    }

    @Override
    public int getColor(int position, RecyclerView parent) {
        return color;
    }
}
