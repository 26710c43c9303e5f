/*
 * Stand-in for ExoPlayer r1's SubtitleLayout (ExoPlayer r1 is not served by any registry). It
 * draws the current cues as lines of text near the bottom of the view, in the given style and at
 * a text size that is a fraction of the view's height.
 */
package com.google.android.exoplayer.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SubtitleLayout extends View {

    private final List<Cue> cues = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private CaptionStyleCompat style = CaptionStyleCompat.DEFAULT;
    private float fractionalTextSize = 0.0533f;

    public SubtitleLayout(Context context) {
        super(context);
    }

    public SubtitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCues(List<Cue> cues) {
        this.cues.clear();
        if (cues != null) {
            this.cues.addAll(cues);
        }
        invalidate();
    }

    public void setStyle(CaptionStyleCompat style) {
        this.style = style;
        invalidate();
    }

    /**
     * @param fractionOfHeight the text size as a fraction of the view's height
     */
    public void setFractionalTextSize(float fractionOfHeight) {
        this.fractionalTextSize = fractionOfHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cues.isEmpty() || getHeight() == 0) {
            return;
        }
        float textSize = getHeight() * fractionalTextSize;
        textPaint.setTextSize(textSize);
        textPaint.setColor(style.foregroundColor);
        textPaint.setTypeface(style.typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint.setColor(style.backgroundColor);
        float lineHeight = textSize * 1.25f;
        float baseline = getHeight() - lineHeight * (cues.size() - 1) - textSize * 0.5f;
        for (Cue cue : cues) {
            if (cue.text != null) {
                // Each cue is drawn as one line without wrapping, while ExoPlayer r1 wraps cue
                // text to the view's width.
                String line = cue.text.toString();
                float halfWidth = textPaint.measureText(line) / 2;
                canvas.drawRect(getWidth() / 2f - halfWidth, baseline - textSize,
                        getWidth() / 2f + halfWidth, baseline + textSize * 0.25f, backgroundPaint);
                canvas.drawText(line, getWidth() / 2f, baseline, textPaint);
            }
            baseline += lineHeight;
        }
    }
}
