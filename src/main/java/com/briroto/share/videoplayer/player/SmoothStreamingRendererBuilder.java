package com.briroto.share.videoplayer.player;

import android.content.Context;

/**
 * A SmoothStreaming stream (.ism): an adaptive video track and an audio track.
 */
public class SmoothStreamingRendererBuilder implements RendererBuilder {

    public SmoothStreamingRendererBuilder(Context context, String userAgent, String url,
                                          SmoothStreamingDrmCallback drmCallback) {
    }

    @Override
    public void buildRenderers(PlayerController player) {
        // Answers synchronously with an adaptive video track, like the DASH and HLS builders.
        player.onRenderers(RendererBuilder.videoAndAudio(true));
    }
}
