/*
 * Margin provider for vertical dividers that returns a top and bottom margin of zero for every
 * position, whatever position and parent it is given.
 */
package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

class DefaultVerticalMarginProvider implements VerticalMarginProvider {

    final VerticalDividerItemDecoration.Builder builder;

    DefaultVerticalMarginProvider(VerticalDividerItemDecoration.Builder builder) {
        this.builder = builder;
    }

    @Override
    public int getTopMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int getBottomMargin(int position, RecyclerView parent) {
        return 0;
    }
}
