/*
 * Debounced click handler for the start screen's privacy view; doClick passes the view to
 * StartActivity.onClick.
 */
package com.briroto.share.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartPrivacyClickListener extends DebouncingOnClickListener {
  final StartActivity$$ViewBinder binder;
  final StartActivity activity;

  StartPrivacyClickListener(StartActivity$$ViewBinder binder,
      StartActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
