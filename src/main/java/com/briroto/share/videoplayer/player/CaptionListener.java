package com.briroto.share.videoplayer.player;

import com.google.android.exoplayer.text.Cue;

import java.util.List;

/**
 * Receives the subtitle cues to show now; an empty list clears them.
 */
public interface CaptionListener {

    /**
     * PlayerController sends an empty list when the text track is switched off.
     */
    void onCues(List<Cue> cues);
}
