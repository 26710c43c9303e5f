/*
 * Places dividers to the right of the items of a horizontal list. computeOffsets reserves the
 * divider size after every item. getDividerBounds spans the parent's height minus padding and the
 * margins from a VerticalMarginProvider, shifted by the child's translation. In DRAWABLE mode the
 * bounds are a band as wide as the size; in the line modes they collapse to one x inside the gap.
 */
package com.briroto.share.custom.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
        // Copied from the builder, which defaults it to DefaultVerticalMarginProvider.
        verticalMarginProvider = builder.marginProvider;
    }

    private VerticalMarginProvider verticalMarginProvider;

    /**
     * Size comes from the paint's stroke width, truncated to int, then the size provider, then the
     * drawable's intrinsic width.
     */
    private int getDividerSize(int position, RecyclerView parent) {
        if (paintProvider != null) {
            return (int) paintProvider.getPaint(position, parent).getStrokeWidth();
        } else if (sizeProvider != null) {
            return sizeProvider.getSize(position, parent);
        } else if (drawableProvider != null) {
            return drawableProvider.getDrawable(position, parent).getIntrinsicWidth();
        } else {
            throw new RuntimeException("failed to get size");
        }
    }

    @Override
    protected Rect getDividerBounds(int position, RecyclerView parent, View child) {
        Rect bounds = new Rect(0, 0, 0, 0);
        // Translation is added so the divider follows a child that is moved or animated.
        final int translationX = (int) ViewCompat.getTranslationX(child);
        final int translationY = (int) ViewCompat.getTranslationY(child);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

        bounds.top = parent.getPaddingTop() + verticalMarginProvider.getTopMargin(position, parent) + translationY;
        bounds.bottom = parent.getHeight() + translationY - parent.getPaddingBottom() -
                verticalMarginProvider.getBottomMargin(position, parent);

        final int size = getDividerSize(position, parent);
        if (dividerType == DividerType.DRAWABLE) {
            // The band starts just past the child's right margin and fills the reserved gap.
            bounds.left = child.getRight() + params.rightMargin + translationX;
            bounds.right = bounds.left + size;
        } else {
            // Centres the line in the reserved gap; e.g. child right 200, right margin 0 and size
            // 4 give x = 202.
            bounds.left = child.getRight() + params.rightMargin + (size / 2) + translationX;
            bounds.right = bounds.left;//the dividor is a line
        }
        return bounds;
    }

    @Override
    protected void computeOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // The same size drives the drawn bounds, so the divider fits this right-hand gap.
        final int size = getDividerSize(itemPosition, parent);
        outRect.set(0, 0, size, 0);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
            // Default margin provider; build passes it to the decoration.
            marginProvider = new DefaultVerticalMarginProvider(this);
        }

        private VerticalMarginProvider marginProvider;

        public VerticalDividerItemDecoration build() {
            // validate runs first, so invalid provider combinations fail here rather than at draw
            // time.
            validate();
            return new VerticalDividerItemDecoration(this);
        }
    }
}
