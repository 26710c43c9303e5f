/*
 * Forwards a click, together with the clicked view, to ForgetPasNextFragment.onClick(View), after
 * the debouncing base class has filtered rapid repeat clicks.
 */
package com.briroto.share.ui.login.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasNextSendCodeClickListener extends DebouncingOnClickListener {
  final ForgetPasNextFragment$$ViewBinder mBinder;

  final ForgetPasNextFragment mFragment;

  ForgetPasNextSendCodeClickListener(ForgetPasNextFragment$$ViewBinder binder, ForgetPasNextFragment target) {
    this.mBinder = binder;
    this.mFragment = target;
  }

  @Override 
  public void doClick(View view) {
    mFragment.onClick(view);
  }
}
