package com.briroto.share.videoplayer.player;

/**
 * Playback events of a {@link PlayerController}, delivered on the main thread. States: 1 idle,
 * 2 preparing, 3 buffering, 4 ready, 5 ended.
 */
public interface PlayerListener {

    /**
     * playbackState is an ExoPlayer STATE_ constant, as PlayerController.getPlaybackState returns
     * it.
     */
    void onStateChanged(boolean playWhenReady, int playbackState);

    void onError(Exception e);

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                            float pixelWidthHeightRatio);
}
