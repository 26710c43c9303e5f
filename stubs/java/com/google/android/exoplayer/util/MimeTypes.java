/*
 * Stand-in for ExoPlayer r1's MimeTypes (ExoPlayer r1 is not served by any registry).
 */
package com.google.android.exoplayer.util;

public final class MimeTypes {

    public static final String VIDEO_H264 = "video/avc";
    public static final String AUDIO_AAC = "audio/mp4a-latm";

    private MimeTypes() {
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }
}
