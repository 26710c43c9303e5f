/*
 * Handles the reply to a password change from EditPasswordActivity: an OK result closes the
 * activity and shows a confirmation toast from a string resource, while a failed request or any
 * other result shows the error code through ErrorMessages instead.
 */
package com.briroto.share.ui.settings;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.CustomToast;

class EditPasswordCallback implements ResponseCallback<CommonResult> {
  final EditPasswordActivity activity;

  EditPasswordCallback(EditPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(int errorCode) {
        ErrorMessages.getInstance().showError(errorCode, activity.activity);
    }

  @Override
  public void onSuccess(CommonResult result) {
        if (AppConfig.isResultOk(result)) {
            activity.finish();
            CustomToast.showToast(activity.activity, activity.getString(2131165455));
        } else {
            ErrorMessages.getInstance().showError(result.error_code, activity.activity);
        }
    }
}
