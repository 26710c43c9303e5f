package com.briroto.share.videoplayer.player;

/**
 * DRM key source for a DASH stream, identified by its content id (null for clear content). The
 * stand-in engine plays no protected content, so no key is ever asked for.
 */
public class DashDrmCallback {

    public DashDrmCallback(String contentId) {
    }
}
