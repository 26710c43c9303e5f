package com.briroto.share.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots under a banner pager, one per page; the dot of the current page is highlighted.
 */
public class BannerIndicator extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFFFFFFFF;
    /**
     * Alpha 0x80 is about half opacity, so unselected dots are dimmed white.
     */
    private static final int COLOR_NORMAL = 0x80FFFFFF;

    public BannerIndicator(Context context) {
        super(context);
        init();
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Rebuilds the dots for count pages and highlights cur.
     */
    public void initIndicator(int count, int cur) {
        // Old dots are removed first, so calling this again never stacks rows; a count of 0 leaves
        // none.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // The cast truncates: at density 3 a dot is 18 px with 9 px margins; at 1.5 it is 9 px
        // with 4 px margins.
        int size = (int) (6 * density);
        int margin = (int) (3 * density);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(new View(getContext()), params);
        }
        setCurState(cur);
    }

    /**
     * Highlights the dot at position cur; a position without a dot leaves all dots plain.
     */
    public void setCurState(int cur) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets its own drawable; sharing one would give every dot the same color.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == cur ? COLOR_SELECTED : COLOR_NORMAL);
            getChildAt(i).setBackgroundDrawable(dot);
        }
    }
}
