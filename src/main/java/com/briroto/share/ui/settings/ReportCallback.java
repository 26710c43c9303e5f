/*
 * Handles the reply to a report submitted from ReportActivity. Each outcome first calls a static
 * ReportActivity helper, hideLoading on error and dismissLoading on success; an OK result then
 * shows a confirmation toast and finishes the activity, while any other result keeps it open and
 * shows the error code.
 */
package com.briroto.share.ui.settings;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.CustomToast;

class ReportCallback implements ResponseCallback<CommonResult> {
  final ReportActivity activity;

  ReportCallback(ReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(int errorCode) {
        ReportActivity.hideLoading(activity);
        ErrorMessages.getInstance().showError(errorCode, activity.activity);
    }

  @Override
  public void onSuccess(CommonResult result) {
        ReportActivity.dismissLoading(activity);
        if (AppConfig.isResultOk(result)) {
            // 提交成功
            CustomToast.showToast(activity.activity, activity.getResources().getString(2131165448));
            activity.activity.finish();
        } else {
            ErrorMessages.getInstance().showError(result.error_code, activity.activity);
        }
    }
}
