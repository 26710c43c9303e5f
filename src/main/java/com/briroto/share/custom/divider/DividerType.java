package com.briroto.share.custom.divider;

/**
 * How a divider is drawn.
 */
public enum DividerType {

    DRAWABLE,
    PAINT,
    COLOR
}
