/*
 * Stand-in for ExoPlayer r1's Cue (ExoPlayer r1 is not served by any registry): one piece of
 * subtitle text to show.
 */
package com.google.android.exoplayer.text;

public class Cue {

    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
