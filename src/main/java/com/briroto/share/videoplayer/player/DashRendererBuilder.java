package com.briroto.share.videoplayer.player;

import android.content.Context;

/**
 * A DASH stream (.mpd): an adaptive video track and an audio track.
 */
public class DashRendererBuilder implements RendererBuilder {

    public DashRendererBuilder(Context context, String userAgent, String url, DashDrmCallback drmCallback) {
    }

    @Override
    public void buildRenderers(PlayerController player) {
        // Answers at once on the calling thread, so PlayerController.prepare is already BUILT when
        // it returns.
        player.onRenderers(RendererBuilder.videoAndAudio(true));
    }
}
