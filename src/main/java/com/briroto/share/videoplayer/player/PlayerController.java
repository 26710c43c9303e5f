package com.briroto.share.videoplayer.player;

import android.view.Surface;
import android.widget.MediaController;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.util.PlayerControl;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps the playback engine for {@link PlayerActivity}: builds the stream's tracks with a
 * {@link RendererBuilder}, keeps the track selection, the surface and the backgrounded flag, and
 * forwards the engine's state changes to the listeners on the main thread.
 * <p>
 * Track types: 0 video, 1 audio, 2 text. A selected track of -1 means the type is off.
 */
public class PlayerController implements ExoPlayer.Listener {

    /**
     * Sizes selectedTracks and the loop in onRenderers; the formats array must have at least this
     * many rows, indexed by track type.
     */
    private static final int TRACK_TYPE_COUNT = 3;
    private static final int TYPE_TEXT = 2;

    /**
     * prepare moves to BUILDING, onRenderers to BUILT, release back to BUILDING_IDLE.
     */
    private static final int BUILDING_IDLE = 0;
    private static final int BUILDING = 1;
    private static final int BUILT = 2;

    private final RendererBuilder rendererBuilder;
    private final ExoPlayer player;
    private final PlayerControl playerControl;
    /**
     * Copy-on-write, so a listener added during reportPlayerState does not break the loop; that
     * pass iterates a snapshot.
     */
    private final List<PlayerListener> listeners = new CopyOnWriteArrayList<>();

    private int buildingState = BUILDING_IDLE;
    /**
     * Start at idle with play-when-ready false, so the first report fires only if something
     * differs from that.
     */
    private int lastReportedState = ExoPlayer.STATE_IDLE;
    private boolean lastReportedPlayWhenReady;

    private MediaFormat[][] trackFormats;
    private final int[] selectedTracks = new int[TRACK_TYPE_COUNT];
    private Surface surface;
    private boolean backgrounded;

    private CaptionListener captionListener;
    private MetadataListener metadataListener;
    private InfoListener infoListener;
    private InternalErrorListener internalErrorListener;

    public PlayerController(RendererBuilder rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
        player = new ExoPlayer();
        player.addListener(this);
        playerControl = new PlayerControl(player);
    }

    public MediaController.MediaPlayerControl getPlayerControl() {
        return playerControl;
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    public void setInternalErrorListener(InternalErrorListener listener) {
        internalErrorListener = listener;
    }

    public void setInfoListener(InfoListener listener) {
        infoListener = listener;
    }

    public void setCaptionListener(CaptionListener listener) {
        captionListener = listener;
    }

    public void setMetadataListener(MetadataListener listener) {
        metadataListener = listener;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Detaches the surface before it is destroyed. The stand-in engine draws nothing, so this
     * returns at once.
     */
    public void blockingClearSurface() {
        surface = null;
    }

    public int getTrackCount(int type) {
        // Zero before the tracks are built; type must be 0 to 2 or the array index fails.
        return trackFormats == null ? 0 : trackFormats[type].length;
    }

    public MediaFormat getTrackFormat(int type, int index) {
        // Only valid after onRenderers, with index below getTrackCount(type); before that
        // trackFormats is null.
        return trackFormats[type][index];
    }

    public int getSelectedTrack(int type) {
        // Before the build every type reads as off.
        return trackFormats == null ? -1 : selectedTracks[type];
    }

    public void setSelectedTrack(int type, int index) {
        if (trackFormats == null) {
            // A selection made before the build is dropped; onRenderers sets the defaults anyway.
            return;
        }
        selectedTracks[type] = index;
        // Switching text off clears the cues already on screen with an empty list.
        if (type == TYPE_TEXT && index < 0 && captionListener != null) {
            captionListener.onCues(Collections.<Cue>emptyList());
        }
    }

    public boolean getBackgrounded() {
        return backgrounded;
    }

    /**
     * Backgrounded, a real engine would turn the video off and play only the sound; the stand-in
     * engine shows nothing either way, so only the flag is kept.
     */
    public void setBackgrounded(boolean backgrounded) {
        this.backgrounded = backgrounded;
    }

    public void prepare() {
        if (buildingState == BUILT) {
            // Stop only a completed build, so preparing again restarts the engine.
            player.stop();
        }
        // Old formats are dropped first so getters report no tracks while building.
        trackFormats = null;
        buildingState = BUILDING;
        // Reports PREPARING before the builder runs, because the builders here answer
        // synchronously and listeners must see PREPARING first.
        reportPlayerState();
        rendererBuilder.buildRenderers(this);
    }

    /**
     * Called by the RendererBuilder with the stream's track formats, indexed by track type.
     */
    void onRenderers(MediaFormat[][] formats) {
        // Results arriving after release, or a second answer for one prepare, are ignored.
        if (buildingState != BUILDING) {
            return;
        }
        trackFormats = formats;
        for (int type = 0; type < TRACK_TYPE_COUNT; type++) {
            // Picks the first track of each type, or -1 when the type has none; with
            // videoAndAudio, text is always -1.
            selectedTracks[type] = formats[type].length > 0 ? 0 : -1;
        }
        buildingState = BUILT;
        player.prepare(ExoPlayer.UNKNOWN_TIME);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void release() {
        // Resetting the state makes a late onRenderers a no-op and getPlaybackState report idle.
        buildingState = BUILDING_IDLE;
        surface = null;
        player.release();
    }

    public int getPlaybackState() {
        // While building, PREPARING is reported whatever the engine says.
        if (buildingState == BUILDING) {
            return ExoPlayer.STATE_PREPARING;
        }
        // Until the tracks are built the engine is idle.
        return buildingState == BUILT ? player.getPlaybackState() : ExoPlayer.STATE_IDLE;
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    // ExoPlayer.Listener implementation

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        reportPlayerState();
    }

    /**
     * Tells the listeners about a change of state or play-when-ready, once per change.
     */
    private void reportPlayerState() {
        boolean playWhenReady = player.getPlayWhenReady();
        int playbackState = getPlaybackState();
        // Skips repeats, so listeners hear each distinct pair of play-when-ready and state once.
        if (lastReportedPlayWhenReady != playWhenReady || lastReportedState != playbackState) {
            for (PlayerListener listener : listeners) {
                listener.onStateChanged(playWhenReady, playbackState);
            }
            lastReportedPlayWhenReady = playWhenReady;
            lastReportedState = playbackState;
        }
    }
}
