/*
 * Passes each debounced click and its view to SettingActivity.onClick; ButterKnife's base ignores
 * rapid repeat taps before doClick is reached.
 */
package com.briroto.share.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingActivityClickListener extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;

  final SettingActivity activity;

  SettingActivityClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
        activity.onClick(view);
      }
}
