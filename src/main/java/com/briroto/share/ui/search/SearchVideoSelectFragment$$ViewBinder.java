/*
 * Binds the select fragment's tag, hot keyword and history recycler views plus the history title
 * view from the layout, and nulls them on unbind.
 */
package com.briroto.share.ui.search;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

/**
 * SearchVideoSelectFragment's view binder.
 */
public class SearchVideoSelectFragment$$ViewBinder<T extends SearchVideoSelectFragment> implements ViewBinder<T> {
    /**
     * Each id must be present in source, or findRequiredView fails with the field name given here.
     */
    @Override public void bind(Finder finder, final T target, Object source) {
        target.mTagRecyclerView = finder.castView(finder.findRequiredView(source, R.id.search_tag_list, "field 'mTagRecyclerView'"), R.id.search_tag_list, "field 'mTagRecyclerView'");
        target.mHotRecyclerView = finder.castView(finder.findRequiredView(source, R.id.search_tag_keyword_list, "field 'mHotRecyclerView'"), R.id.search_tag_keyword_list, "field 'mHotRecyclerView'");
        target.mHistoryRecyclerView = finder.castView(finder.findRequiredView(source, R.id.key_history_list, "field 'mHistoryRecyclerView'"), R.id.key_history_list, "field 'mHistoryRecyclerView'");
        target.mSearchHistoryView = finder.findRequiredView(source, R.id.key_history_title, "field 'mSearchHistoryView'");
    }

    /**
     * Nulling releases the views; setupViews and insertKeyword must not run again before
     * rebinding.
     */
    @Override public void unbind(T target) {
        target.mTagRecyclerView = null;
        target.mHotRecyclerView = null;
        target.mHistoryRecyclerView = null;
        target.mSearchHistoryView = null;
    }
}
