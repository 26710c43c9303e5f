/*
 * Receives SettingActivity's logout reply and calls hideLoading before either outcome is handled.
 */
package com.briroto.share.ui.settings;

import android.content.Intent;

import com.briroto.share.App;
import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.ui.login.StartActivity;
import com.briroto.share.utils.CacheHelper;
import com.briroto.share.utils.PaymentPrefs;

/**
 * Handles the reply to the logout request; on success it ends the session and restarts at the
 * start screen.
 */
class SettingLogoutCallback implements ResponseCallback<CommonResult> {
  final SettingActivity activity;

  SettingLogoutCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(int errorCode) {
        activity.hideLoading();
        ErrorMessages.getInstance()
                .showError(errorCode, activity.activity);
    }

  @Override
  public void onSuccess(CommonResult result) {
        activity.hideLoading();
        if (AppConfig.isResultOk(result)) {
            // Local state is wiped in this order: temporary cache, then the session, then the
            // auto-login preference set to false, all before StartActivity is launched.
            CacheHelper.clearTemp();
            App.getInstance().getSession().clear();
            PaymentPrefs.getInstance().setAutoLogin(false);
            Intent intent = new Intent(activity.activity, StartActivity.class);
            // NEW_TASK with CLEAR_TASK empties the task first, so Back from the start screen
            // cannot return to settings and no separate finish call is needed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.activity.startActivity(intent);
        } else {
            // A non-OK result leaves the session and caches intact and only shows the error code.
            ErrorMessages.getInstance()
                    .showError(result.error_code, activity.activity);
        }
    }
}
