package com.briroto.share.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The next button's debounced click route into the same fragment onClick, one instance per bound
 * view.
 */
class UnbindingPhoneNextClickListener extends DebouncingOnClickListener {
  final UnbindingMobilePhoneFragment$$ViewBinder binder;

  final UnbindingMobilePhoneFragment fragment;

  UnbindingPhoneNextClickListener(UnbindingMobilePhoneFragment$$ViewBinder binder,
      UnbindingMobilePhoneFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * The view id alone decides the action in onClick. This listener only forwards.
   */
  @Override
  public void doClick(View view) {
        fragment.onClick(view);
      }
}
