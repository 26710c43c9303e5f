package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

/**
 * Size provider that gives every position the same size, set once when it is built.
 */
class ConstantSizeProvider implements SizeProvider {

    final int size;
    final FlexibleDividerDecoration.Builder builder;

    ConstantSizeProvider(FlexibleDividerDecoration.Builder builder, int size) {
        this.builder = builder;
        this.size = size;
    }

    @Override
    public int getSize(int position, RecyclerView parent) {
        return size;
    }
}
