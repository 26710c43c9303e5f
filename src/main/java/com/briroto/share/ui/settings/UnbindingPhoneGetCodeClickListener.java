/*
 * Forwards debounced clicks with their view to UnbindingMobilePhoneFragment.onClick; ButterKnife's
 * debouncing base drops rapid repeat taps, so a quick double tap reaches onClick only once.
 */
package com.briroto.share.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnbindingPhoneGetCodeClickListener extends DebouncingOnClickListener {
  final UnbindingMobilePhoneFragment$$ViewBinder binder;

  final UnbindingMobilePhoneFragment fragment;

  UnbindingPhoneGetCodeClickListener(UnbindingMobilePhoneFragment$$ViewBinder binder,
      UnbindingMobilePhoneFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
        fragment.onClick(view);
      }
}
