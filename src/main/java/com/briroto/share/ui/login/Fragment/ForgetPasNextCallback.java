/*
 * Handles a CommonResult response for ForgetPasNextFragment. When AppConfig.isResultOk accepts it,
 * a ForgetActivity host is switched to step 1. Otherwise, the result's error_code, or the code
 * given to onError, goes to ErrorMessages with the fragment's activity.
 */
package com.briroto.share.ui.login.Fragment;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.ui.login.ForgetActivity;

class ForgetPasNextCallback implements ResponseCallback<CommonResult> {
  final ForgetPasNextFragment mFragment;

  ForgetPasNextCallback(ForgetPasNextFragment target) {
    mFragment = target;
  }

  @Override 
  public void onSuccess(CommonResult result) {
    if (AppConfig.isResultOk(result)) {
      // If the host is some other activity type, no step change happens, so a successful result
      // then has no visible effect.
      if (mFragment.activity instanceof ForgetActivity) {
        ((ForgetActivity)(mFragment.activity)).showStep(1);
      }
    } else {
      ErrorMessages.getInstance().showError(result.error_code, mFragment.activity);
    }
  }

  @Override 
  public void onError(int errorCode) {
    ErrorMessages.getInstance().showError(errorCode, mFragment.activity);
  }
}
