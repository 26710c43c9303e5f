package com.briroto.share.videoplayer.player;

/**
 * Marks a listener for errors the player recovers from by itself. The stand-in engine reports none.
 */
public interface InternalErrorListener {
}
