/*
 * Forwards each debounced click, with the clicked view, to BindingMobilePhoneFragment.onClick;
 * ButterKnife's debouncing base drops rapid repeat taps, so a quick double tap reaches onClick
 * once.
 */
package com.briroto.share.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingPhoneClickListener extends DebouncingOnClickListener {
  final BindingMobilePhoneFragment$$ViewBinder binder;

  final BindingMobilePhoneFragment fragment;

  BindingPhoneClickListener(BindingMobilePhoneFragment$$ViewBinder binder,
      BindingMobilePhoneFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
                fragment.onClick(view);
            }
}
