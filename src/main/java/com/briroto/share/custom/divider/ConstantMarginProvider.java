package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

/**
 * Margin provider that gives every position the same margin, set once when it is built.
 */
class ConstantMarginProvider implements MarginProvider {

    final int margin;
    final FlexibleDividerDecoration.Builder builder;

    ConstantMarginProvider(FlexibleDividerDecoration.Builder builder, int margin) {
        this.builder = builder;
        this.margin = margin;
    }

    @Override
    public int getMargin(int position, RecyclerView parent) {
        return margin;
    }
}
