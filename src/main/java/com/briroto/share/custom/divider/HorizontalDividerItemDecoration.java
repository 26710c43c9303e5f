/*
 * Places dividers below the items of a vertical list. computeOffsets reserves the divider size
 * under every item. getDividerBounds spans the parent's width minus padding and the margins from a
 * HorizontalMarginProvider, shifted by the child's translation. In DRAWABLE mode the bounds are a
 * band as tall as the size; in the line modes they collapse to one y inside the gap.
 */
package com.briroto.share.custom.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        // Copied from the builder, which defaults it to DefaultHorizontalMarginProvider.
        horizontalMarginProvider = builder.marginProvider;
    }

    private HorizontalMarginProvider horizontalMarginProvider;

    /**
     * Size comes from the paint's stroke width, truncated to int, then the size provider, then the
     * drawable's intrinsic height; e.g. a 3.5f stroke gives 3.
     */
    private int getDividerSize(int position, RecyclerView parent) {
        if (paintProvider != null) {
            return (int) paintProvider.getPaint(position, parent).getStrokeWidth();
        } else if (sizeProvider != null) {
            return sizeProvider.getSize(position, parent);
        } else if (drawableProvider != null) {
            return drawableProvider.getDrawable(position, parent).getIntrinsicHeight();
        } else {
            throw new RuntimeException("failed to get size");
        }
    }

    @Override
    protected Rect getDividerBounds(int position, RecyclerView parent, View child) {
        Rect bounds = new Rect(0, 0, 0, 0);
        // Translation is added so the divider moves with a child that is swiped or animated.
        final int translationX = (int) ViewCompat.getTranslationX(child);
        final int translationY = (int) ViewCompat.getTranslationY(child);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

        bounds.left = parent.getPaddingLeft() + horizontalMarginProvider.getLeftMargin(position, parent) + translationX;
        bounds.right = parent.getWidth() + translationX - parent.getPaddingRight() - horizontalMarginProvider
                .getRightMargin(position, parent);

        final int size = getDividerSize(position, parent);
        if (dividerType == DividerType.DRAWABLE) {
            // The band starts right under the child's bottom margin and fills the reserved gap.
            bounds.top = child.getBottom() + params.bottomMargin + translationY;
            bounds.bottom = bounds.top + size;
        } else {
            // Centres the line in the reserved gap. For example, child bottom 100, bottom margin 0
            // and size 2 give y = 101.
            bounds.top = child.getBottom() + params.bottomMargin + (size / 2) + translationY;
            bounds.bottom = bounds.top;//the dividor is a line
        }
        return bounds;
    }

    @Override
    protected void computeOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Offsets and bounds use the same size for a position, so the drawn divider fits the
        // reserved gap.
        final int size = getDividerSize(itemPosition, parent);
        outRect.set(0, 0, 0, size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
            // Default margin provider; build passes it to the decoration.
            marginProvider = new DefaultHorizontalMarginProvider(this);
        }

        HorizontalMarginProvider marginProvider;

        public HorizontalDividerItemDecoration build() {
            // validate runs first, so invalid provider combinations fail here rather than at draw
            // time.
            validate();
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
