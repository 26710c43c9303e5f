/*
 * Hands each debounced click and its view to AboutUsActivity.onClick; repeat taps arriving too
 * quickly are dropped by ButterKnife's debouncing base before doClick.
 */
package com.briroto.share.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsReportClickListener extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;

  final AboutUsActivity activity;

  AboutUsReportClickListener(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
        activity.onClick(view);
      }
}
