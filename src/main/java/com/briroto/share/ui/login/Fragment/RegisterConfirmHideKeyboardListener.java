/*
 * Hides the soft keyboard when the view it is set on is clicked, using the fragment's current
 * activity and that view.
 */
package com.briroto.share.ui.login.Fragment;

import android.view.View;

import com.briroto.share.utils.AppUtils;

class RegisterConfirmHideKeyboardListener implements View.OnClickListener {
  final RegisterConfirmFragment mFragment;

  RegisterConfirmHideKeyboardListener(RegisterConfirmFragment target) {
    mFragment = target;
  }

  @Override
  public void onClick(View v) {
    AppUtils.hideKeyboard(mFragment.getActivity(), v);
  }
}
