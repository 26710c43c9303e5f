/*
 * Debounced click handler for the register screen's policy view; doClick passes the clicked view
 * to RegisterActivity.onClick.
 */
package com.briroto.share.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterPolicyClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;
  final RegisterActivity activity;

  RegisterPolicyClickListener(RegisterActivity$$ViewBinder binder,
      RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
