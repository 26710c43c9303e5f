/*
 * Updates UnbindingMobilePhoneFragment's get-code button on each countdown tick, reading the
 * remaining count from arg1.
 */
package com.briroto.share.ui.settings;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.briroto.share.ui.login.FormValidator;

class VerificationCountdownHandler extends Handler {
  final UnbindingMobilePhoneFragment fragment;

  VerificationCountdownHandler(UnbindingMobilePhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message message) {
        // getString needs an attached fragment, so ticks arriving after it has left its activity
        // are dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        if (message.what == 17) {
            FormValidator.getInstance().updateCountdownButton(
            	fragment.mTvGetVerificationCode, false, message.arg1 + fragment.getString(2131165297),
                2130837618, Color.WHITE, fragment.activity);
            // At zero the call above has just shown a disabled label, and this one replaces it
            // with the enabled default text, background and color; e.g. arg1 of 3 shows a disabled
            // 3 plus the suffix.
            if (message.arg1 <= 0) {
            	FormValidator.getInstance().updateCountdownButton(
                	fragment.mTvGetVerificationCode, true, fragment.getString(2131165427),
                    2130837629,
                    fragment.getResources().getColor(2131558477), fragment.activity);
            }
        }
    }
}
