/*
 * Debounced click handler for the start screen's login view; doClick passes the view to
 * StartActivity.onClick.
 */
package com.briroto.share.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartLoginClickListener extends DebouncingOnClickListener {
  final StartActivity$$ViewBinder binder;
  final StartActivity activity;

  StartLoginClickListener(StartActivity$$ViewBinder binder,
      StartActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
