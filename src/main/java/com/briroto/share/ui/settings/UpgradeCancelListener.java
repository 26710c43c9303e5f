/*
 * A dialog click handler that takes no action, so unlike UpgradeDialogClickListener it starts no
 * download.
 */
package com.briroto.share.ui.settings;

import android.content.DialogInterface;

class UpgradeCancelListener implements DialogInterface.OnClickListener {
  final AboutUsActivity activity;

  UpgradeCancelListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
			// 什么也不做
		}
}
