package com.briroto.share.videoplayer.player;

import android.content.Context;

/**
 * An HLS stream (.m3u8): an adaptive video track and an audio track.
 */
public class HlsRendererBuilder implements RendererBuilder {

    public HlsRendererBuilder(Context context, String userAgent, String url) {
    }

    @Override
    public void buildRenderers(PlayerController player) {
        // Answers synchronously, so onRenderers runs inside PlayerController.prepare.
        player.onRenderers(RendererBuilder.videoAndAudio(true));
    }
}
