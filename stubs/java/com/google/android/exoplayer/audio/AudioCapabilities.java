/*
 * Stand-in for ExoPlayer r1's AudioCapabilities (ExoPlayer r1 is not served by any registry):
 * the audio encodings an HDMI sink reports, and its channel count.
 */
package com.google.android.exoplayer.audio;

import android.content.Intent;
import android.media.AudioManager;

import java.util.Arrays;

public final class AudioCapabilities {

    private final int[] supportedEncodings;
    private final int maxChannelCount;

    AudioCapabilities(int[] supportedEncodings, int maxChannelCount) {
        this.supportedEncodings = supportedEncodings == null ? new int[0] : supportedEncodings.clone();
        Arrays.sort(this.supportedEncodings);
        this.maxChannelCount = maxChannelCount;
    }

    /**
     * Reads an ACTION_HDMI_AUDIO_PLUG broadcast; null (nothing plugged) gives the default, plain
     * stereo PCM.
     */
    static AudioCapabilities fromIntent(Intent intent) {
        if (intent == null || intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 0) {
            // Lists no encoding, unlike ExoPlayer r1, whose default holds 16-bit PCM with the same
            // two channels.
            return new AudioCapabilities(null, 2);
        }
        return new AudioCapabilities(intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS),
                intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 2));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AudioCapabilities)) {
            return false;
        }
        AudioCapabilities that = (AudioCapabilities) other;
        return maxChannelCount == that.maxChannelCount
                && Arrays.equals(supportedEncodings, that.supportedEncodings);
    }

    @Override
    public int hashCode() {
        return 31 * maxChannelCount + Arrays.hashCode(supportedEncodings);
    }
}
