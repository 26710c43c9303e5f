/*
 * Click handler for one hot tag cell that forwards the tag's keyword to the adapter's
 * KeywordSelectListener.
 */
package com.briroto.share.ui.search.adapter;

import android.text.TextUtils;
import android.view.View;

class HotTagClickListener implements View.OnClickListener {

    final SearchHotTagAdapter adapter;
    final String keyword;

    HotTagClickListener(SearchHotTagAdapter adapter, String keyword) {
        this.adapter=adapter;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        // The click is skipped when no listener is set or the keyword is null or empty.
        if (adapter.filterListener != null && !TextUtils.isEmpty(keyword)) {
            adapter.filterListener.onKeywordSelected(keyword);
        }
    }
}
