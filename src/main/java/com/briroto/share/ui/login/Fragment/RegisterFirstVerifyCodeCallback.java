/*
 * Handles the response to verifying the activation code. An accepted result switches a
 * RegisterActivity host to step 1. A rejected result or request error is logged, empties the code
 * field so a new code must be typed, and shows its code through ErrorMessages.
 */
package com.briroto.share.ui.login.Fragment;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.ui.login.RegisterActivity;
import com.briroto.share.utils.Logger;

class RegisterFirstVerifyCodeCallback implements ResponseCallback<CommonResult> {
  final RegisterFirstFragment mFragment;

  RegisterFirstVerifyCodeCallback(RegisterFirstFragment target) {
    mFragment = target;
  }

  @Override 
  public void onSuccess(CommonResult result) {
    if (AppConfig.isResultOk(result)) {
      // If the host is any other activity type, success leaves the screen unchanged.
      if  (mFragment.mActivity instanceof RegisterActivity) {
        ((RegisterActivity)(mFragment.mActivity)).showStep(1);
      }
    } else {
      Logger.debug("send verifyVerificationCode error");
      // The field is cleared before the error is shown, in both the rejected-result and error
      // paths.
      mFragment.mVerificationCode.getText().clear();
      ErrorMessages.getInstance().showError(result.error_code,  mFragment.mActivity);
    }
  }

  @Override 
  public void onError(int errorCode) {
    Logger.debug("send verifyVerificationCode errorCode");
    mFragment.mVerificationCode.getText().clear();
    ErrorMessages.getInstance().showError(errorCode,  mFragment.mActivity);
  }
}
