/*
 * Click handler for one keyword row that forwards its keyword to the adapter's
 * KeywordSelectListener.
 */
package com.briroto.share.ui.search.adapter;

import android.text.TextUtils;
import android.view.View;

class KeywordClickListener implements View.OnClickListener {

    final SearchKeywordAdapter adapter;
    final String keyword;

    KeywordClickListener(SearchKeywordAdapter adapter, String keyword) {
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
