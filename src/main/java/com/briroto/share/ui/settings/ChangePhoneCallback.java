/*
 * Handles the server's reply to a phone-number change started from UnbindingMobilePhoneFragment.
 * An OK result stores the new number in the session, reports RESULT_OK and closes the host
 * activity; a failed request or any non-OK result shows the error code on that activity and leaves
 * it open.
 */
package com.briroto.share.ui.settings;

import android.app.Activity;

import com.briroto.share.App;
import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.ui.login.FormValidator;

class ChangePhoneCallback implements ResponseCallback<CommonResult> {
  final UnbindingMobilePhoneFragment fragment;
  final String phone;

  ChangePhoneCallback(UnbindingMobilePhoneFragment fragment) {
    this.fragment = fragment;
    // Reading the field here, when the request goes out, means later edits to it cannot change
    // what is saved.
    this.phone = FormValidator.getInstance().getTrimmedText(fragment.mEtNewPhoneNumber);
  }

  @Override
  public void onError(int errorCode) {
		ErrorMessages.getInstance().showError(errorCode, fragment.activity);
	}

  @Override
  public void onSuccess(CommonResult result) {
		if (AppConfig.isResultOk(result)) {
            // The new number is the one read from the input field when the request was sent.
            App.getInstance().getSession().
                    savePhone(phone);
			// setResult has to come before finish, or the calling screen would not receive
			// RESULT_OK.
			fragment.activity.setResult(Activity.RESULT_OK);
			fragment.activity.finish();
		} else {
			ErrorMessages.getInstance().showError(result.error_code, fragment.activity);
		}
	}
}
