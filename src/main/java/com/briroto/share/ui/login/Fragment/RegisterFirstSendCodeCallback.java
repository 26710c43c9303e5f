/*
 * Handles the response to sending an activation code. An accepted result starts FormValidator's
 * countdown on the fragment's mHandler and makes the code field focusable. A rejected result or
 * request error is logged and its code is shown through ErrorMessages with the fragment's
 * activity.
 */
package com.briroto.share.ui.login.Fragment;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.utils.Logger;

class RegisterFirstSendCodeCallback implements ResponseCallback<CommonResult> {
  final RegisterFirstFragment mFragment;

  RegisterFirstSendCodeCallback(RegisterFirstFragment target) {
    mFragment = target;
  }

  @Override 
  public void onSuccess(CommonResult result) {
    if (AppConfig.isResultOk(result)) {
      Logger.debug("send verification ok");
      // 17 matches the what code that RegisterFirstCountdownHandler checks before redrawing the
      // get-code view.
      FormValidator.getInstance().startCountdown(mFragment.mHandler, 17);
      // Only focusability is set; focus is not moved to the field.
      mFragment.mVerificationCode.setFocusable(true);
    } else {
      Logger.debug("send verification error");
      ErrorMessages.getInstance().showError(result.error_code,  mFragment.mActivity);
    }
  }

  @Override 
  public void onError(int errorCode) {
    Logger.debug("send verification errorCode");
    ErrorMessages.getInstance().showError(errorCode,  mFragment.mActivity);
  }
}
