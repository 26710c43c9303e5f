package com.briroto.share.videoplayer.player;

/**
 * DRM key source for a SmoothStreaming stream. The stand-in engine plays no protected content, so
 * no key is ever asked for.
 */
public class SmoothStreamingDrmCallback {
}
