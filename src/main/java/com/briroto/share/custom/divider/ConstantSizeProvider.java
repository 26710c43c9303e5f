package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

/**
 * Size provider that returns the same size for every position, whatever the parent.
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
