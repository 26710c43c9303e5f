/*
 * Click handler for one filter grid cell: it reports the cell's text to the adapter's
 * KeywordSelectListener and moves the adapter's single selection to this cell.
 */
package com.briroto.share.ui.search.adapter;

import android.text.TextUtils;
import android.view.View;

class FilterItemClickListener implements View.OnClickListener {

    final SearchFilterGridAdapter adapter;
    final String text;
    final int position;

    FilterItemClickListener(SearchFilterGridAdapter adapter, String text, int position) {
        this.adapter=adapter;
        this.text=text;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, or with empty text, the click does nothing, and the selection does
        // not move either.
        if (adapter.filterListener != null && !TextUtils.isEmpty(text)) {
            adapter.filterListener.onKeywordSelected(text);
            // The old index is saved before it is overwritten so both cells are redrawn; for
            // example, moving from 0 to 2 rebinds cell 0 as enabled and cell 2 as disabled.
            int lastIndex = adapter.selectedIndex;
            adapter.selectedIndex = position;
            // 更新选中状态
            adapter.notifyItemChanged(lastIndex);
            adapter.notifyItemChanged(adapter.selectedIndex);
        }
    }
}
