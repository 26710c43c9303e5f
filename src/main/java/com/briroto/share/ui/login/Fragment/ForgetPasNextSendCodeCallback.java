/*
 * Handles the response to sending a verification code for ForgetPasNextFragment. An accepted
 * result starts FormValidator's countdown on the fragment's handler and moves focus to the code
 * field. A rejected result or a request error is logged and its code is shown through
 * ErrorMessages.
 */
package com.briroto.share.ui.login.Fragment;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.utils.Logger;

class ForgetPasNextSendCodeCallback implements ResponseCallback<CommonResult> {
  final ForgetPasNextFragment mFragment;

  ForgetPasNextSendCodeCallback(ForgetPasNextFragment target) {
    mFragment = target;
  }

  @Override 
  public void onSuccess(CommonResult result) {
    if (AppConfig.isResultOk(result)) {
      Logger.debug("send verification ok");
      // 17 is the same what code that ForgetPasNextCountdownHandler.handleMessage checks before
      // redrawing the button.
      FormValidator.getInstance().startCountdown(mFragment.handler, 17);
      mFragment.mEtVerificationCode.requestFocus();
    } else {
      Logger.debug("send verification error");
      // Rejection by the server uses the error_code inside the result, while onError receives a
      // code from the requester directly; both reach the same ErrorMessages call.
      ErrorMessages.getInstance().showError(result.error_code, mFragment.activity);
    }
  }

  @Override 
  public void onError(int errorCode) {
    Logger.debug("send verification errorCode");
    ErrorMessages.getInstance().showError(errorCode, mFragment.activity);
  }
}
