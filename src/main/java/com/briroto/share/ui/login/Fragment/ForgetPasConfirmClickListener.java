/*
 * Forwards a click on the bound view to ForgetPasConfirmFragment.onClick(); the ButterKnife
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick runs.
 */
package com.briroto.share.ui.login.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasConfirmClickListener extends DebouncingOnClickListener {
  final ForgetPasConfirmFragment$$ViewBinder mBinder;

  final ForgetPasConfirmFragment mFragment;

  ForgetPasConfirmClickListener(ForgetPasConfirmFragment$$ViewBinder binder, ForgetPasConfirmFragment target) {
    this.mBinder = binder;
    this.mFragment = target;
  }

  @Override 
  public void doClick(View view) {
    mFragment.onClick();
  }
}
