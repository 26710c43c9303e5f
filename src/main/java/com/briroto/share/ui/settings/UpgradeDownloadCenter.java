/*
 * A DownloadCenter used for the upgrade download: completion does nothing here and start only
 * writes a log entry, so nothing in this class reacts to the finished file.
 */
package com.briroto.share.ui.settings;

import android.content.Context;
import android.util.Log;

import com.briroto.share.utils.DownloadCenter;

class UpgradeDownloadCenter extends DownloadCenter {
  final UpgradeDialogClickListener listener;

  UpgradeDownloadCenter(UpgradeDialogClickListener listener, Context context) {
    super(context);
    this.listener = listener;
  }

           @Override
           public void onDownloadComplete(long downloadId) {
            }

           @Override
           public void onDownloadStarted(long downloadId) {
                Log.e("downloadTag", "downloadTag-------");

            }
}
