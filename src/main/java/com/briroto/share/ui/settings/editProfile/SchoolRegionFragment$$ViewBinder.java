/*
 * Binds the required RecyclerView from the inflated layout into SchoolRegionFragment.mRecycleView,
 * failing if that view is missing, and sets the field back to null on unbind.
 */
package com.briroto.share.ui.settings.editProfile;

import android.view.View;

import butterknife.ButterKnife;

public class SchoolRegionFragment$$ViewBinder<T extends SchoolRegionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624226, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, 2131624226, "field 'mRecycleView'");
  }

  @Override public void unbind(T target) {
    target.mRecycleView = null;
  }
}
