package com.briroto.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView for use inside a list item: it measures every row, so its full height shows and it does
 * not scroll on its own.
 */
public class UseListView extends ListView {

    public UseListView(Context context) {
        super(context);
    }

    public UseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec can carry makes ListView measure all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
