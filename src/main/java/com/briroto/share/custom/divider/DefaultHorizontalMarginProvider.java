/*
 * Margin provider for horizontal dividers that returns a left and right margin of zero for every
 * position, whatever position and parent it is given.
 */
package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

class DefaultHorizontalMarginProvider implements HorizontalMarginProvider {

    final HorizontalDividerItemDecoration.Builder builder;

    DefaultHorizontalMarginProvider(HorizontalDividerItemDecoration.Builder builder) {
        this.builder = builder;
    }

    @Override
    public int getLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int getRightMargin(int position, RecyclerView parent) {
        return 0;
    }
}
