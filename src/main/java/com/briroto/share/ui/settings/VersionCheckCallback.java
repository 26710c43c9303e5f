/*
 * Handles the version-check reply for AboutUsActivity: a failed request shows one toast, a reply
 * without any versions shows another, and otherwise the first version entry is stored on the
 * activity and offered through showUpgradeDialog.
 */
package com.briroto.share.ui.settings;

import com.briroto.share.model.Versioninfo;
import com.briroto.share.network.gsonbean.result.VersionUpdateResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

class VersionCheckCallback implements ResponseCallback<VersionUpdateResult> {
  final AboutUsActivity activity;

  VersionCheckCallback(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
	public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.getResources().getString(2131165267));
	}

  @Override
	public void onSuccess(VersionUpdateResult result) {
		if (null != result && null != result.Versions && result.Versions.size() > 0) {
			Versioninfo info = result.Versions.get(0);
			// Only an empty string is rejected here, and then nothing at all is shown, not even a
			// toast.
			if (!"".equals(info.VersionNum) && !"".equals(info.UpgradeUrl)) {
				// 得到版本
                activity.versionNum = info.VersionNum;
				// 升级 URL
                activity.upgradeUrl = info.UpgradeUrl;
				activity.showUpgradeDialog(activity.versionNum,  activity.upgradeUrl);

			}
		} else {
            ToastUtils.showToast(activity.context, activity.getResources().getString(2131165284));
		}
	}

}
