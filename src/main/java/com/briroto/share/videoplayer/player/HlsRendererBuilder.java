package com.briroto.share.videoplayer.player;

import android.content.Context;

import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.util.MimeTypes;

/**
 * An HLS stream (.m3u8): one adaptive video track and one audio track. The stand-in reads no
 * playlist, so sizes and bitrates are unknown.
 */
public class HlsRendererBuilder implements RendererBuilder {

    final Context context;
    final String userAgent;
    final String url;

    public HlsRendererBuilder(Context context, String userAgent, String url) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public void buildRenderers(PlayerController player) {
        player.onRenderers(new MediaFormat[][]{
                {new MediaFormat("video", MimeTypes.VIDEO_H264, -1, -1, -1, -1, -1, null, true)},
                {new MediaFormat("audio", MimeTypes.AUDIO_AAC, -1, -1, -1, -1, -1, null, false)},
                {}});
    }

    @Override
    public void cancel() {
        // Built at once: nothing to cancel.
    }
}
