/*
 * Renders countdown ticks on RegisterFirstFragment's get-code view. While the fragment is
 * attached, each tick sends the remaining count plus a suffix, with false, to
 * FormValidator.updateCountdownButton. A count at or below zero adds a second call with true, the
 * normal text, drawable and color.
 */
package com.briroto.share.ui.login.Fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.briroto.share.ui.login.FormValidator;

class RegisterFirstCountdownHandler extends Handler {
  final RegisterFirstFragment mFragment;

  RegisterFirstCountdownHandler(RegisterFirstFragment target) {
    mFragment = target;
  }

  @Override 
  public void handleMessage(Message msg) {
    // what 17 is a countdown tick; arg1 holds the remaining count
    if (mFragment.getActivity() != null && msg.what == 17) {
      FormValidator.getInstance().updateCountdownButton(mFragment.mGetVerificationCode, false, msg.arg1 + mFragment.getString(2131165297), 2130837618, Color.WHITE, mFragment.mActivity);
      // With arg1 = 0 both calls run, so "0" plus the suffix is drawn and then replaced. With arg1
      // = 5, only "5" plus the suffix is shown.
      if (msg.arg1 <= 0) {
        FormValidator.getInstance().updateCountdownButton(mFragment.mGetVerificationCode, true, mFragment.getString(2131165427), 2130837629, mFragment.getResources().getColor(2131558477),  mFragment.mActivity);
      }
    }
  }
}
