/*
 * Stand-in for ExoPlayer r1's PrivMetadata (ExoPlayer r1 is not served by any registry): an ID3
 * private frame.
 */
package com.google.android.exoplayer.metadata;

/**
 * No private data here, unlike ExoPlayer r1.
 */
public final class PrivMetadata {

    public final String owner;

    public PrivMetadata(String owner) {
        this.owner = owner;
    }
}
