/*
 * Passes each debounced click and its view on to AboutUsActivity.onClick, where the shared handler
 * sees which view was tapped; ButterKnife's base filters rapid repeats.
 */
package com.briroto.share.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsCheckUpdateClickListener extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;

  final AboutUsActivity activity;

  AboutUsCheckUpdateClickListener(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
        activity.onClick(view);
      }
}
