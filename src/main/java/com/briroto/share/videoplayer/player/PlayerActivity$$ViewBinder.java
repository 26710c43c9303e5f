/*
 * Binds PlayerActivity's four annotated views and its back-button click by resource id. Each view
 * is looked up in source through the Finder and assigned straight to the target's package-visible
 * fields. findRequiredView fails with the quoted field or method description when a view is
 * absent, and castView casts the view to the field's type.
 */
package com.briroto.share.videoplayer.player;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class PlayerActivity$$ViewBinder<T extends PlayerActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624490, "field 'mStreamNormalBtn'");
    target.mStreamNormalBtn = finder.castView(view, 2131624490, "field 'mStreamNormalBtn'");
    view = finder.findRequiredView(source, 2131624489, "field 'mStreamHdBtn'");
    target.mStreamHdBtn = finder.castView(view, 2131624489, "field 'mStreamHdBtn'");
    view = finder.findRequiredView(source, 2131624488, "field 'mStreamSelectView'");
    target.mStreamSelectView = view;
    view = finder.findRequiredView(source, 2131624486, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131624486, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131624487, "method 'onBackClick'");
    // The debouncing listener drops rapid repeat clicks, then calls onBackClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onBackClick();
        }
      });
  }

  /**
   * Clears the four fields but leaves the click listener set on the back view.
   */
  @Override public void unbind(T target) {
    target.mStreamNormalBtn = null;
    target.mStreamHdBtn = null;
    target.mStreamSelectView = null;
    target.mTitle = null;
  }
}
