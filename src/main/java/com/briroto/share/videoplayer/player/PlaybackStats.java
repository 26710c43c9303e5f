/*
 * Listens to the player and writes a log line for each session start and end, state change, error
 * and video size change. Every line except the size change carries the seconds since startSession.
 * States are logged as one-letter codes.
 */
package com.briroto.share.videoplayer.player;

import android.os.SystemClock;

import com.briroto.share.utils.Logger;
import com.google.android.exoplayer.ExoPlayer;

import java.util.Locale;

/**
 * Logs one playback session: its state changes, errors and video size, each with the time since
 * startSession.
 */
public class PlaybackStats implements PlayerListener, InfoListener, InternalErrorListener {

    static final String TAG = PlaybackStats.class.getSimpleName();

    /**
     * Zero until startSession runs, so times logged before it count from boot.
     */
    private long sessionStartMs;

    public void startSession() {
        sessionStartMs = SystemClock.elapsedRealtime();
        Logger.info(TAG, "----->start [0]");
    }

    public void endSession() {
        Logger.info(TAG, "----->end [" + getSessionTime() + "]");
    }

    // PlayerListener implementation

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        // For example, playing and ready 2.5 s into the session logs "state [2.50, true, R]".
        Logger.info(TAG, "----->state [" + getSessionTime() + ", " + playWhenReady + ", "
                + getStateString(playbackState) + "]");
    }

    @Override
    public void onError(Exception e) {
        Logger.error(TAG, "----->playerFailed [" + getSessionTime() + "] " + e);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                   float pixelWidthHeightRatio) {
        Logger.info(TAG, "----->videoSizeChanged [" + width + ", " + height + ", "
                + unappliedRotationDegrees + ", " + pixelWidthHeightRatio + "]");
    }

    private String getSessionTime() {
        // Milliseconds become seconds with two decimals, e.g. 1530 ms gives "1.53"; Locale.US
        // keeps the decimal point a dot.
        return String.format(Locale.US, "%.2f",
                (SystemClock.elapsedRealtime() - sessionStartMs) / 1000f);
    }

    /**
     * Maps each engine state to one letter; any unknown value logs "?".
     */
    private static String getStateString(int state) {
        switch (state) {
            case ExoPlayer.STATE_IDLE:
                return "I";
            case ExoPlayer.STATE_PREPARING:
                return "P";
            case ExoPlayer.STATE_BUFFERING:
                return "B";
            case ExoPlayer.STATE_READY:
                return "R";
            case ExoPlayer.STATE_ENDED:
                return "E";
            default:
                return "?";
        }
    }
}
