/*
 * Binds the select layout's three recyclers (tags, hot keywords and history) and the container of
 * the history section into a SearchTeacherSelectFragment, and unbind sets those four fields back
 * to null. Each lookup uses findRequiredView, so a missing id stops binding. The recyclers are
 * cast to their field type, and the container is stored as a plain View.
 */
package com.briroto.share.ui.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.briroto.share.R;

public class SearchTeacherSelectFragment$$ViewBinder<T extends SearchTeacherSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label_recycler_view, "field 'mTagRecyclerView'");
    target.mTagRecyclerView = finder.castView(view, R.id.label_recycler_view, "field 'mTagRecyclerView'");
    view = finder.findRequiredView(source, R.id.hot_recycler_view, "field 'mHotRecyclerView'");
    target.mHotRecyclerView = finder.castView(view, R.id.hot_recycler_view, "field 'mHotRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_history, "field 'mHistoryRecyclerView'");
    target.mHistoryRecyclerView = finder.castView(view, R.id.recycler_view_history, "field 'mHistoryRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_teacher_search_history, "field 'mSearchHistoryView'");
    target.mSearchHistoryView = view;
  }

  @Override public void unbind(T target) {
    target.mTagRecyclerView = null;
    target.mHotRecyclerView = null;
    target.mHistoryRecyclerView = null;
    target.mSearchHistoryView = null;
  }
}
