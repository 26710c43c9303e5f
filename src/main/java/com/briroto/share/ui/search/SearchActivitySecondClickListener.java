/*
 * Debounced click handler with the same behaviour as the first one: it passes the clicked view to
 * the activity's onClick and merely holds the binder reference.
 */
package com.briroto.share.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchActivitySecondClickListener extends DebouncingOnClickListener {
    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    SearchActivitySecondClickListener(SearchActivity$$ViewBinder binder, SearchActivity target) {
        this.binder = binder;
        activity = target;
    }

    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
