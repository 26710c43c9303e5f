package com.briroto.share.videoplayer.player;

import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.util.MimeTypes;

/**
 * Builds what a {@link PlayerController} plays for one kind of stream, answering through
 * {@link PlayerController#onRenderers}.
 */
public interface RendererBuilder {

    void buildRenderers(PlayerController player);

    /**
     * The stand-in engine reads no stream: every stream has one video and one audio track, and
     * no text track, with unknown sizes and bitrates.
     */
    static MediaFormat[][] videoAndAudio(boolean adaptiveVideo) {
        // Rows must follow PlayerController's track types: 0 video, 1 audio, 2 text. The empty
        // third row makes text selected -1.
        return new MediaFormat[][]{
                {new MediaFormat("video", MimeTypes.VIDEO_H264, MediaFormat.NO_VALUE, MediaFormat.NO_VALUE,
                        MediaFormat.NO_VALUE, MediaFormat.NO_VALUE, MediaFormat.NO_VALUE, null, adaptiveVideo)},
                {new MediaFormat("audio", MimeTypes.AUDIO_AAC, MediaFormat.NO_VALUE, MediaFormat.NO_VALUE,
                        MediaFormat.NO_VALUE, MediaFormat.NO_VALUE, MediaFormat.NO_VALUE, null, false)},
                {}};
    }
}
