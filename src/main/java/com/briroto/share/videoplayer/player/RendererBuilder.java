package com.briroto.share.videoplayer.player;

/**
 * Builds what a {@link PlayerController} plays for one kind of stream. It answers through
 * {@link PlayerController#onRenderers} or {@link PlayerController#onRenderersError}.
 */
public interface RendererBuilder {

    void buildRenderers(PlayerController player);

    /**
     * Drops a build in progress; the player is released or prepared again.
     */
    void cancel();
}
