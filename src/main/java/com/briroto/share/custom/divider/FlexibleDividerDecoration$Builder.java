package com.briroto.share.custom.divider;

import android.content.Context;
import android.content.res.Resources;

/**
 * T is the concrete builder type, so chained setters return the subclass. The casts are unchecked.
 */
public class FlexibleDividerDecoration$Builder<T extends FlexibleDividerDecoration$Builder> {
    SizeProvider colorProvider;
    Context context;
    MarginProvider sizeProvider;
    PaintProvider paintProvider;
    DrawableProvider drawableProvider;
    boolean drawLastDivider;
    VisibilityProvider visibilityProvider;

    protected Resources resources;

    public FlexibleDividerDecoration$Builder(Context context) {
        //非由链式调用的属性，使用该类初始化
        visibilityProvider = new DefaultVisibilityProvider(this);
        drawLastDivider = false;

        this.context = context;
        resources = context.getResources();
    }

    public T setColorResource(int colorId) {
        // Routes through setColorProvider, so the last color setter called wins.
        return setColorProvider(new ConstantSizeProvider(this, colorId));
    }

    public T setColorProvider(SizeProvider colorProvider) {
        this.colorProvider = colorProvider;
        return (T) this;
    }

    public T setSizeProvider(MarginProvider sizeProvider) {
        this.sizeProvider = sizeProvider;
        return (T) this;
    }


    /**
     * A paint provider excludes both color and size providers, and combining them throws. build
     * calls this before construction.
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

    public T setColorValue(int colorId) {
        // Like setColorResource, this replaces any earlier color provider.
        return setColorProvider(new ConstantMarginProvider(this, colorId));
    }
}
