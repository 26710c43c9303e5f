package com.briroto.share.videoplayer.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.util.MimeTypes;

/**
 * A plain media file (mp4 and the like): one video track and one audio track. The stand-in reads
 * no file, so sizes and bitrates are unknown.
 */
public class ExtractorRendererBuilder implements RendererBuilder {

    final Context context;
    final String userAgent;
    final Uri uri;

    public ExtractorRendererBuilder(Context context, String userAgent, Uri uri) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
    }

    @Override
    public void buildRenderers(PlayerController player) {
        player.onRenderers(new MediaFormat[][]{
                {new MediaFormat("video", MimeTypes.VIDEO_H264, -1, -1, -1, -1, -1, null, false)},
                {new MediaFormat("audio", MimeTypes.AUDIO_AAC, -1, -1, -1, -1, -1, null, false)},
                {}});
    }

    @Override
    public void cancel() {
        // Built at once: nothing to cancel.
    }
}
