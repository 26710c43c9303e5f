/*
 * Sends a debounced click to the fragment's no-argument onClick. DebouncingOnClickListener ignores
 * repeat clicks that arrive before it re-enables itself, so a quick double tap runs the action
 * once.
 */
package com.briroto.share.ui.login.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterConfirmNextClickListener extends DebouncingOnClickListener {
  final RegisterConfirmFragment$$ViewBinder mBinder;

  final RegisterConfirmFragment mFragment;

  RegisterConfirmNextClickListener(RegisterConfirmFragment$$ViewBinder binder, RegisterConfirmFragment target) {
    this.mBinder = binder;
    this.mFragment = target;
  }

  @Override
  public void doClick(View view) {
    mFragment.onClick();
  }
}
