/*
 * Debounced click handler that forwards each accepted click straight to the search activity's
 * onClick with the clicked view; the binder reference is only held.
 */
package com.briroto.share.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchActivityFirstClickListener extends DebouncingOnClickListener {
    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    SearchActivityFirstClickListener(SearchActivity$$ViewBinder binder, SearchActivity target) {
        this.binder = binder;
        activity = target;
    }

    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
