/*
 * Dialog button handler that starts downloading from the URL captured at construction, through
 * UpgradeDownloadCenter with the activity's context; which button was pressed is ignored.
 */
package com.briroto.share.ui.settings;

import android.content.DialogInterface;

class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
  final AboutUsActivity activity;

  final String url;

  UpgradeDialogClickListener(AboutUsActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
            new UpgradeDownloadCenter(this, activity.context).startDownload(url, true);
		}
}
