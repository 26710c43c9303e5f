/*
 * Handles the reply to a verification-code request from UnbindingMobilePhoneFragment. Every
 * outcome writes a debug log line; an OK result starts the countdown on the fragment's
 * countdownHandler, and any failure shows the error code on the fragment's activity without
 * starting one.
 */
package com.briroto.share.ui.settings;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.utils.Logger;

class SendVerificationCodeCallback implements ResponseCallback<CommonResult> {
  final UnbindingMobilePhoneFragment fragment;

  SendVerificationCodeCallback(UnbindingMobilePhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(int errorCode) {
        Logger.debug("send verification errorCode");
        ErrorMessages.getInstance().showError(errorCode, fragment.activity);
    }

  @Override
  public void onSuccess(CommonResult result) {
        if (AppConfig.isResultOk(result)) {
            Logger.debug("send verification ok");
            // 17 is the same value VerificationCountdownHandler compares with message.what.
            FormValidator.getInstance().startCountdown(fragment.countdownHandler, 17);
        } else {
            Logger.debug("send verification error");
            ErrorMessages.getInstance().showError(result.error_code, fragment.activity);
        }
    }
}
