/*
 * Binds the video result fragment's recycler view, swipe-refresh layout and the no-result and
 * no-data views from the inflated layout, and nulls them again on unbind.
 */
package com.briroto.share.ui.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

/**
 * SearchVideoResultFragment's view binder.
 */
public class SearchVideoResultFragment$$ViewBinder<T extends SearchVideoResultFragment> implements ViewBinder<T> {
    /**
     * findRequiredView fails when an id is absent from source; castView converts the found view to
     * the field's declared type.
     */
    @Override public void bind(Finder finder, final T target, Object source) {
        target.mVideoResultRecyclerView = finder.castView(finder.findRequiredView(source, R.id.video_result_recyclerView, "field 'mVideoResultRecyclerView'"), R.id.video_result_recyclerView, "field 'mVideoResultRecyclerView'");
        target.mNoResultView = finder.findRequiredView(source, R.id.no_search_content, "field 'mNoResultView'");
        target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mNoDataView = finder.findRequiredView(source, R.id.no_data, "field 'mNoDataView'");
    }

    /**
     * After this the fragment must not touch these fields until bind runs again.
     */
    @Override public void unbind(T target) {
        target.mVideoResultRecyclerView = null;
        target.mNoResultView = null;
        target.mSwipeRefreshLayout = null;
        target.mNoDataView = null;
    }
}
