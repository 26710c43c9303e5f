/*
 * Renders countdown ticks on the fragment's get-verification-code view. Each tick calls
 * FormValidator.updateCountdownButton with false and the remaining count plus a suffix string. A
 * count at or below zero is followed by a second call with true, restoring the normal text,
 * drawable and color. Ticks that arrive while the fragment has no activity are ignored.
 */
package com.briroto.share.ui.login.Fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.briroto.share.ui.login.FormValidator;

class ForgetPasNextCountdownHandler extends Handler {
  final ForgetPasNextFragment mFragment;

  ForgetPasNextCountdownHandler(ForgetPasNextFragment target) {
    mFragment = target;
  }

  @Override 
  public void handleMessage(Message msg) {
    // what 17 is a countdown tick; arg1 holds the remaining count
    if (mFragment.getActivity() != null && msg.what == 17) {
      FormValidator.getInstance().updateCountdownButton(mFragment.mTvGetVerificationCode, false, msg.arg1 + mFragment.getString(2131165297), 2130837618, Color.WHITE, mFragment.activity);
      // At arg1 = 0 both calls run in order, so "0" plus the suffix is drawn and then replaced at
      // once. At arg1 = 3, only "3" plus the suffix is drawn.
      if (msg.arg1 <= 0) {
        FormValidator.getInstance().updateCountdownButton(mFragment.mTvGetVerificationCode, true, mFragment.getString(2131165427), 2130837629, mFragment.getResources().getColor(2131558477), mFragment.activity);
      }
    }
  }
}
