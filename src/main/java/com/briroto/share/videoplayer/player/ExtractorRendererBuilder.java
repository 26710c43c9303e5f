package com.briroto.share.videoplayer.player;

import android.content.Context;
import android.net.Uri;

/**
 * A plain media file (mp4 and the like): a video track and an audio track.
 */
public class ExtractorRendererBuilder implements RendererBuilder {

    public ExtractorRendererBuilder(Context context, String userAgent, Uri uri) {
    }

    @Override
    public void buildRenderers(PlayerController player) {
        // Answers synchronously with a non-adaptive video track; the constructor's arguments are
        // not used for the result.
        player.onRenderers(RendererBuilder.videoAndAudio(false));
    }
}
