package com.briroto.share.ui.login.Fragment;

import android.content.Intent;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.ui.login.LoginActivity;
import com.briroto.share.utils.CustomToast;

/**
 * Handles the password-reset reply. On success it closes the current screen and opens login with
 * the stack above it cleared.
 */
class ForgetPasConfirmCallback implements ResponseCallback<CommonResult> {
  final ForgetPasConfirmFragment mFragment;

  ForgetPasConfirmCallback(ForgetPasConfirmFragment target) {
    mFragment = target;
  }

  @Override 
  public void onSuccess(CommonResult result) {
    if (AppConfig.isResultOk(result)) {
      CustomToast.showToast(mFragment.activity, mFragment.activity.getString(2131165293));
      // finish is called before starting the new activity; the activity kept by the fragment is
      // still used to build and start the intent, also once the fragment is detached.
      mFragment.activity.finish();
      Intent intent = new Intent(mFragment.activity, LoginActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      mFragment.activity.startActivity(intent);
    } else {
      ErrorMessages.getInstance().showError(result.error_code, mFragment.activity);
    }
  }

  @Override 
  public void onError(int errorCode) {
    ErrorMessages.getInstance().showError(errorCode, mFragment.activity);
  }
}
