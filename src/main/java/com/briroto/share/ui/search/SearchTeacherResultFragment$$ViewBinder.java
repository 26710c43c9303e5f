/*
 * Binds the teacher result layout's recycler, its swipe-refresh layout and two placeholder views
 * into a SearchTeacherResultFragment, and unbind sets those four fields back to null. Each lookup
 * uses findRequiredView, so a missing id stops binding. The two placeholders are stored without a
 * cast because their fields are plain View.
 */
package com.briroto.share.ui.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.briroto.share.R;

public class SearchTeacherResultFragment$$ViewBinder<T extends SearchTeacherResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_recycler_view, "field 'mTeacherSearchRecyclerView'");
    target.mTeacherSearchRecyclerView = finder.castView(view, R.id.search_recycler_view, "field 'mTeacherSearchRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_no_result, "field 'mNoResultView'");
    target.mNoResultView = view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoDataView'");
    target.mNoDataView = view;
  }

  @Override public void unbind(T target) {
    target.mTeacherSearchRecyclerView = null;
    target.mNoResultView = null;
    target.mSwipeRefreshLayout = null;
    target.mNoDataView = null;
  }
}
