/*
 * Returns the same drawable for every position; FlexibleDividerDecoration wraps the theme's list
 * divider in it when no drawable provider is given, and sets its bounds before each draw.
 */
package com.briroto.share.custom.divider;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;

class ConstantDrawableProvider implements DrawableProvider {
    final FlexibleDividerDecoration decoration;
    final Drawable drawable;

    ConstantDrawableProvider(FlexibleDividerDecoration decoration, Drawable drawable) {
        this.decoration = decoration;
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable(int position, RecyclerView parent) {
        return drawable;
    }
}
