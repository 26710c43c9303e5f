/*
 * Connects TeacherFragment's view fields to the views of an inflated layout and clears them again.
 * bind looks up each view by resource ID and casts it where the field type is narrower than View.
 * It also gives the shadow view a click listener that toggles the filter panel. onCreateView calls
 * bind through ButterKnife.bind and onDestroyView calls unbind, so the fields hold views only
 * between those two calls.
 */
package com.briroto.share.ui.teacher;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TeacherFragment$$ViewBinder<T extends TeacherFragment> implements ViewBinder<T> {
  /**
   * Each lookup pairs an ID with the field it fills; the label names that field in the failure
   * message when the view is absent.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624158, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, 2131624158, "field 'mToolBar'");
    view = finder.findRequiredView(source, 2131624251, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, 2131624251, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, 2131624086, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, 2131624086, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131624306, "field 'mTeacherRecyclerView'");
    target.mTeacherRecyclerView = finder.castView(view, 2131624306, "field 'mTeacherRecyclerView'");
    view = finder.findRequiredView(source, 2131624508, "field 'mFilterRecyclerView'");
    target.mFilterRecyclerView = finder.castView(view, 2131624508, "field 'mFilterRecyclerView'");
    view = finder.findRequiredView(source, 2131624249, "field 'mNoDataView'");
    target.mNoDataView = view;
    view = finder.findRequiredView(source, 2131624507, "field 'mFilterContent'");
    target.mFilterContent = view;
    view = finder.findRequiredView(source, 2131624506, "field 'mFilterView'");
    target.mFilterView = view;
    // This one view gets both a field and a click handler, so its label names both.
    view = finder.findRequiredView(source, 2131624509, "field 'mFilterShadowView' and method 'onFilterShadowClick'");
    target.mFilterShadowView = view;
    view.setOnClickListener(new FilterShadowClickListener(this, target));
  }

  /**
   * Drops the view references so the fragment stops holding the old layout. The shadow view's
   * click listener stays attached to that view.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mTeacherRecyclerView = null;
    target.mFilterRecyclerView = null;
    target.mNoDataView = null;
    target.mFilterContent = null;
    target.mFilterView = null;
    target.mFilterShadowView = null;
  }
}
