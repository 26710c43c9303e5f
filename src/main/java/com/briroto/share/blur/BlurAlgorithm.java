package com.briroto.share.blur;

/**
 * The blur methods BlurUtil offers.
 */
public enum BlurAlgorithm {
    /**
     * blur() does not read the algorithm, so every value gets the same blur.
     */
    RS_GAUSS_FAST
}
