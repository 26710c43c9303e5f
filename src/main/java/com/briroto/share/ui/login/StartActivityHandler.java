/*
 * Reacts to message 1001 for StartActivity by calling onDeviceReady, but only once
 * AppConfig.deviceName is non-empty. A 1001 that arrives with an empty name does nothing, and
 * every other message code is ignored.
 */
package com.briroto.share.ui.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.briroto.share.AppConfig;

class StartActivityHandler extends Handler {

   final StartActivity activity;

   StartActivityHandler(StartActivity startActivity) {
      this.activity = startActivity;
   }

   @Override public void handleMessage(Message msg) {
      switch (msg.what) {

         case 1001:
            if (!TextUtils.isEmpty(AppConfig.deviceName)) {
               activity.onDeviceReady();
            }
            break;
      }
   }
}
