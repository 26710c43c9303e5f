/*
 * Visibility provider that reports no divider as hidden: isHidden returns false for every position
 * and parent.
 */
package com.briroto.share.custom.divider;

import android.support.v7.widget.RecyclerView;

class DefaultVisibilityProvider implements VisibilityProvider {

    final FlexibleDividerDecoration.Builder builder;

    DefaultVisibilityProvider(FlexibleDividerDecoration.Builder builder) {
        this.builder = builder;
    }

    @Override
    public boolean isHidden(int position, RecyclerView parent) {
        return false;
    }
}
