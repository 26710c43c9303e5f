/*
 * Stand-in for ExoPlayer r1's CaptionStyleCompat (ExoPlayer r1 is not served by any registry):
 * the colours and typeface that subtitles are drawn with.
 */
package com.google.android.exoplayer.text;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

public final class CaptionStyleCompat {

    /** White text on a black background in the default typeface. */
    public static final CaptionStyleCompat DEFAULT =
            new CaptionStyleCompat(Color.WHITE, Color.BLACK, null);

    public final int foregroundColor;
    public final int backgroundColor;
    public final Typeface typeface;

    public CaptionStyleCompat(int foregroundColor, int backgroundColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.typeface = typeface;
    }

    /**
     * The user's caption style from the system settings (API 19+).
     */
    @TargetApi(19)
    public static CaptionStyleCompat createFromCaptionStyle(
            CaptioningManager.CaptionStyle captionStyle) {
        // A null style gives DEFAULT here, while ExoPlayer r1 reads the style's fields unchecked
        // and would throw.
        if (captionStyle == null) {
            return DEFAULT;
        }
        return new CaptionStyleCompat(captionStyle.foregroundColor,
                captionStyle.backgroundColor, captionStyle.getTypeface());
    }
}
