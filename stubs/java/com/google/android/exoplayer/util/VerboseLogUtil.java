/*
 * Stand-in for ExoPlayer r1's VerboseLogUtil (ExoPlayer r1 is not served by any registry): one
 * switch for verbose player logging.
 */
package com.google.android.exoplayer.util;

public final class VerboseLogUtil {

    private static volatile boolean enableAllTags;

    private VerboseLogUtil() {
    }

    public static void setEnableAllTags(boolean enable) {
        enableAllTags = enable;
    }

    public static boolean areAllTagsEnabled() {
        return enableAllTags;
    }
}
