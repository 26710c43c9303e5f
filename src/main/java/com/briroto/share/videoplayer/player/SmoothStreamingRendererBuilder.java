package com.briroto.share.videoplayer.player;

import android.content.Context;

import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.util.MimeTypes;

/**
 * A SmoothStreaming stream (.ism): one adaptive video track and one audio track. The stand-in
 * reads no manifest, so sizes and bitrates are unknown.
 */
public class SmoothStreamingRendererBuilder implements RendererBuilder {

    final Context context;
    final String userAgent;
    final String url;
    final SmoothStreamingDrmCallback drmCallback;

    public SmoothStreamingRendererBuilder(Context context, String userAgent, String url,
                                          SmoothStreamingDrmCallback drmCallback) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.drmCallback = drmCallback;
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
