/*
 * Forwards debounced clicks to EditPasswordActivity.onClick, which takes no argument, so the
 * clicked view is not passed on; ButterKnife's base drops rapid repeats.
 */
package com.briroto.share.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditPasswordClickListener extends DebouncingOnClickListener {
  final EditPasswordActivity$$ViewBinder binder;

  final EditPasswordActivity activity;

  EditPasswordClickListener(EditPasswordActivity$$ViewBinder binder, EditPasswordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
        activity.onClick();
    }
}
