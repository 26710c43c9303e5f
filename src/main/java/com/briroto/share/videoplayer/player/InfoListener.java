package com.briroto.share.videoplayer.player;

/**
 * Marks a listener for diagnostic playback information. The stand-in engine reports none.
 */
public interface InfoListener {
}
