/*
 * Stand-in for ExoPlayer r1's UnsupportedDrmException (ExoPlayer r1 is not served by any
 * registry): the device cannot play the protected content.
 */
package com.google.android.exoplayer.drm;

public final class UnsupportedDrmException extends Exception {

    /** The DRM scheme of the content is not supported. */
    public static final int REASON_UNSUPPORTED_SCHEME = 1;
    /** The DRM framework failed for another reason. */
    public static final int REASON_INSTANTIATION_ERROR = 2;

    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }
}
