/*
 * Handles the reply to verifying the entered code in UnbindingMobilePhoneFragment: an OK result
 * moves the fragment on through goToNextStep, while a failed request or any other result shows the
 * error code and keeps the current step; each branch also writes a debug log line.
 */
package com.briroto.share.ui.settings;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;

class VerifyCodeCallback implements ResponseCallback<CommonResult> {
  final UnbindingMobilePhoneFragment fragment;

  VerifyCodeCallback(UnbindingMobilePhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(int errorCode) {
        Logger.debug("send verifyVerificationCode errorCode");
        ErrorMessages.getInstance().showError(errorCode, fragment.activity);
    }

  @Override
  public void onSuccess(CommonResult result) {
        if (AppConfig.isResultOk(result)) {
            Logger.debug("send verifyVerificationCode ok");
            fragment.goToNextStep();
        } else {
        	ErrorMessages.getInstance().showError(result.error_code, fragment.activity);
            Logger.debug("send verifyVerificationCode error");
        }
    }
}
