/*
 * Base RecyclerView decoration that reserves space for, and draws, a divider after each item, with
 * the look chosen per position through provider objects. The constructor fixes one of three modes
 * from what the builder holds: a PaintProvider wins, then a ColorProvider, otherwise a drawable,
 * which defaults to the theme's listDivider. getItemOffsets and onDrawOver pass each item's
 * adapter position to the abstract computeOffsets and getDividerBounds, which subclasses implement
 * for one orientation. Drawing happens in onDrawOver, after the items, so dividers sit on top of
 * them.
 */
package com.briroto.share.custom.divider;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base ItemDecoration class which draws lines between item views.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute read when no drawable provider is given.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Set only in COLOR mode; it stays null otherwise.
     */
    protected ColorProvider colorProvider;
    /**
     * colorProvider's getColor supplies the line color, and sizeProvider's getSize supplies the
     * stroke width (see onDrawOver).
     */
    protected SizeProvider sizeProvider;
    /**
     * Set only in PAINT mode, where the paint also supplies line width and color.
     */
    protected PaintProvider paintProvider;
    /**
     * Set only in DRAWABLE mode, to the builder's provider or a ConstantDrawableProvider around
     * the theme divider.
     */
    protected DrawableProvider drawableProvider;
    protected VisibilityProvider visibilityProvider;
    protected DividerType dividerType = DividerType.DRAWABLE;
    /**
     * When false, the child last in layout order gets no divider.
     */
    protected boolean drawLastDivider;

    /**
     * Created in COLOR mode and recoloured per item; in PAINT mode it is replaced by each provider
     * result.
     */
    private Paint paint;

    protected FlexibleDividerDecoration(Builder builder) {
        // Precedence is paint, then color, then drawable; validate rejects a color or size
        // provider alongside a paint provider, so PAINT mode carries neither.
        if (builder.paintProvider != null) {
            dividerType = DividerType.PAINT;
            paintProvider = builder.paintProvider;
        } else if (builder.colorProvider != null) {
            dividerType = DividerType.COLOR;
            colorProvider = builder.colorProvider;
            paint = new Paint();
            // COLOR mode always ends with a size provider, the 2 px default if none was set.
            initSizeProvider(builder);
        } else {
            dividerType = DividerType.DRAWABLE;
            if (builder.drawableProvider == null) {
                //使用系统的分割线
                TypedArray array = builder.context.obtainStyledAttributes(ATTRS);
                Drawable drawable = array.getDrawable(0);
                array.recycle();
                drawableProvider = new ConstantDrawableProvider(this,drawable);
            } else {
                drawableProvider = builder.drawableProvider;
            }
            // May stay null in DRAWABLE mode; subclasses then size the divider from the drawable's
            // intrinsic dimension.
            sizeProvider = builder.sizeProvider;
        }
        visibilityProvider = builder.visibilityProvider;
        drawLastDivider = builder.drawLastDivider;
    }

    private void initSizeProvider(Builder builder) {
        sizeProvider = builder.sizeProvider;
        if (sizeProvider == null) {
            sizeProvider = new DefaultSizeProvider(this);
        }
    }

    protected abstract Rect getDividerBounds(int itemPosition, RecyclerView parent, View view);

    protected abstract void computeOffsets(Rect outRect, int itemPosition, RecyclerView parent);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed can report RecyclerView.NO_POSITION; it is passed on unchanged.
        int itemPosition = parent.getChildAdapterPosition(view);
        computeOffsets(outRect, itemPosition, parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Example: 6 attached children with drawLastDivider false give at most 5 dividers.
        int childCount = drawLastDivider ? parent.getChildCount() : parent.getChildCount() - 1;
        //this helps us for item animation
        int lastHiddenPosition = -1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            // A child whose adapter position is lower than that of a child already handled is
            // skipped, so only ascending positions get dividers.
            if (childPosition < lastHiddenPosition) {
                continue;
            }

            // Any alpha below 1, as in a fade, skips this divider and records the position.
            if (ViewCompat.getAlpha(child) < 1.0f) {
                //we found an animated view. Look ahead until animation is finished.
                lastHiddenPosition = childPosition;
                continue;
            }

            // The builder's constructor installs a DefaultVisibilityProvider, which is used here
            // unless another provider was set.
            if (visibilityProvider.isHidden(childPosition, parent)) {
                //we found a hidden item. Look ahead until it's not hidden anymore
                lastHiddenPosition = childPosition;
                continue;
            }

            //handle the divider
            Rect bounds = getDividerBounds(childPosition, parent, child);
            switch (dividerType) {
                case DRAWABLE:
                    // Fetched per position and given fresh bounds each time, so one shared
                    // drawable can serve every item.
                    Drawable currentDrawable = drawableProvider.getDrawable(childPosition, parent);
                    currentDrawable.setBounds(bounds);
                    currentDrawable.draw(c);
                    break;
                case PAINT:
                    paint = paintProvider.getPaint(childPosition, parent);
                    // Line modes draw a segment with zero height or width; the paint's stroke
                    // width gives it thickness.
                    c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
                    break;
                case COLOR:
                    paint.setColor(colorProvider.getColor(childPosition, parent));
                    // Color and width are set on the shared paint before each line, e.g. a 2 px
                    // stroke from DefaultSizeProvider.
                    paint.setStrokeWidth(sizeProvider.getSize(childPosition, parent));
                    c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
                    break;
            }
            // Recorded after drawing too, so the skip check compares against the latest handled
            // child.
            lastHiddenPosition = childPosition;
        }
    }

    /**
     * T is the concrete builder type; setters return (T) this so chained calls on a subclass
     * builder still reach its build method.
     */
    public static class Builder<T extends Builder> {
        ColorProvider colorProvider;
        Context context;
        SizeProvider sizeProvider;
        PaintProvider paintProvider;
        DrawableProvider drawableProvider;
        boolean drawLastDivider;
        VisibilityProvider visibilityProvider;

        protected Resources resources;

        public Builder(Context context) {
            //非由链式调用的属性，使用该类初始化
            visibilityProvider = new DefaultVisibilityProvider(this);
            drawLastDivider = false;

            this.context = context;
            // Kept for resolving color resources in setColorResource.
            resources = context.getResources();
        }

        public T setColorResource(int colorId) {
            // The resource is resolved to a color value once, here, when the builder is
            // configured.
            return setColorProvider(new ConstantColorProvider(this, resources.getColor(colorId)));
        }

        public T setColorProvider(ColorProvider colorProvider) {
            this.colorProvider = colorProvider;
            return (T) this;
        }

        public T setSizeProvider(SizeProvider sizeProvider) {
            this.sizeProvider = sizeProvider;
            return (T) this;
        }


        /**
         * Subclass build methods call this before construction; only combinations with a paint
         * provider are checked, and they throw IllegalArgumentException.
         */
        protected void validate() {
            if (paintProvider != null) {
                if (colorProvider != null) {
                    throw new IllegalArgumentException("Use setColor method of Paint class to specify line color. Do not " +
                            "provider ColorProvider if you set PaintProvider.");
                }
                if (sizeProvider != null) {
                    throw new IllegalArgumentException("Use setStrokeWidth method of Paint class to specify line size. Do " +
                            "not provider SizeProvider if you set PaintProvider.");
                }
            }
        }

        /**
         * Takes a color int directly, unlike setColorResource.
         */
        public T setColorValue(int color) {
            return setColorProvider(new ConstantColorProvider(this, color));
        }
    }
}
