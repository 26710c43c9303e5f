/*
 * Stand-in for ExoPlayer r1's GeobMetadata (ExoPlayer r1 is not served by any registry): an ID3
 * general encapsulated object frame.
 */
package com.google.android.exoplayer.metadata;

/**
 * No frame data here, unlike ExoPlayer r1.
 */
public final class GeobMetadata {

    public final String mimeType;
    public final String filename;
    public final String description;

    public GeobMetadata(String mimeType, String filename, String description) {
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
    }
}
