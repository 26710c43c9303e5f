package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

class ConstantSizeProvider2 implements MarginProvider {
    final FlexibleDividerDecoration decoration;

    ConstantSizeProvider2(FlexibleDividerDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public int getMargin(int position, RecyclerView parent) {
        // Default width for COLOR dividers, used as both the stroke width and the item offset in
        // pixels.
        return 2;
    }
}
