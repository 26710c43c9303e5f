/*
 * Stand-in for ExoPlayer r1's playback engine (ExoPlayer r1 is not served by any registry). It
 * decodes and renders nothing: it keeps a playback state (1 idle, 2 preparing, 3 buffering,
 * 4 ready, 5 ended) and a position that advances with the clock (SystemClock.elapsedRealtime)
 * while it is ready and told to play. Listeners are called on the main thread.
 */
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A concrete class with a public constructor, unlike ExoPlayer r1, where ExoPlayer is an interface
 * built through ExoPlayer.Factory and prepare takes the track renderers.
 */
public class ExoPlayer {

    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;

    public static final long UNKNOWN_TIME = -1;

    /**
     * Has only this callback, while ExoPlayer r1's listener also gets onPlayWhenReadyCommitted and
     * onPlayerError.
     */
    public interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private final Runnable bufferingDone = new Runnable() {
        @Override
        public void run() {
            setState(STATE_READY);
        }
    };

    private final Runnable endReached = new Runnable() {
        @Override
        public void run() {
            syncPosition();
            setState(STATE_ENDED);
        }
    };

    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = UNKNOWN_TIME;
    private long positionMs;
    private long anchorRealtimeMs;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Starts loading: preparing now, buffering and then ready on the next turns of the main loop.
     *
     * @param durationMs the media duration, or UNKNOWN_TIME (then the media never ends)
     */
    public void prepare(long durationMs) {
        this.durationMs = durationMs;
        setState(STATE_PREPARING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_PREPARING) {
                    setState(STATE_BUFFERING);
                    handler.post(bufferingDone);
                }
            }
        });
    }

    public int getPlaybackState() {
        return state;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            syncPosition();
            this.playWhenReady = playWhenReady;
            scheduleEnd();
            notifyListeners();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, durationMs == UNKNOWN_TIME
                ? positionMs : Math.min(positionMs, durationMs));
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        if (state == STATE_READY || state == STATE_ENDED) {
            // A seek buffers briefly, like a real load from the new position.
            handler.removeCallbacks(endReached);
            setState(STATE_BUFFERING);
            handler.post(bufferingDone);
        }
    }

    public long getCurrentPosition() {
        long position = positionMs;
        if (isAdvancing()) {
            position += SystemClock.elapsedRealtime() - anchorRealtimeMs;
        }
        return durationMs == UNKNOWN_TIME ? position : Math.min(position, durationMs);
    }

    public long getDuration() {
        return durationMs;
    }

    /**
     * Goes back to idle, keeping the position; prepare starts again.
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    /**
     * Stops for good: no listener is called afterwards.
     */
    public void release() {
        syncPosition();
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        state = STATE_IDLE;
    }

    private boolean isAdvancing() {
        return playWhenReady && state == STATE_READY;
    }

    private void syncPosition() {
        positionMs = getCurrentPosition();
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void setState(int newState) {
        syncPosition();
        state = newState;
        scheduleEnd();
        notifyListeners();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endReached);
        if (isAdvancing() && durationMs != UNKNOWN_TIME) {
            handler.postDelayed(endReached, Math.max(0, durationMs - positionMs));
        }
    }

    private void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
