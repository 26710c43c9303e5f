/*
 * Stand-in for ExoPlayer r1's MediaFormat (ExoPlayer r1 is not served by any registry). It only
 * describes a track for the track menus; -1 means unknown for the int fields.
 */
package com.google.android.exoplayer;

public class MediaFormat {

    public static final int NO_VALUE = -1;

    public final String trackId;
    public final String mimeType;
    public final int bitrate;
    public final int width;
    public final int height;
    public final int channelCount;
    public final int sampleRate;
    public final String language;
    public final boolean adaptive;

    /**
     * Public here, while ExoPlayer r1 builds formats only through its factory methods.
     */
    public MediaFormat(String trackId, String mimeType, int bitrate, int width, int height,
            int channelCount, int sampleRate, String language, boolean adaptive) {
        this.trackId = trackId;
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.language = language;
        this.adaptive = adaptive;
    }
}
