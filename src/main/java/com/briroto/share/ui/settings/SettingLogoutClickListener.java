package com.briroto.share.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The logout entry's debounced click route into the same SettingActivity.onClick; a separate
 * instance per bound view keeps each view's debounce on its own listener.
 */
class SettingLogoutClickListener extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;

  final SettingActivity activity;

  SettingLogoutClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs only for clicks that DebouncingOnClickListener lets through. A tap that comes too soon
   * after the last one is dropped before this.
   */
  @Override
  public void doClick(View view) {
        activity.onClick(view);
      }
}
