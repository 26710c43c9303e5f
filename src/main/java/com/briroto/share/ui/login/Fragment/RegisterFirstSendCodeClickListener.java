/*
 * Forwards a click on the get-code view, with its view, to RegisterFirstFragment.onClick(View),
 * where the id selects phone validation and the send request.
 */
package com.briroto.share.ui.login.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterFirstSendCodeClickListener extends DebouncingOnClickListener {
  final RegisterFirstFragment$$ViewBinder mBinder;

  final RegisterFirstFragment mFragment;

  RegisterFirstSendCodeClickListener(RegisterFirstFragment$$ViewBinder binder, RegisterFirstFragment target) {
    this.mBinder = binder;
    this.mFragment = target;
  }

  @Override 
  public void doClick(View view) {
    mFragment.onClick(view);
  }
}
