/*
 * Shows a non-cancelable forced-offline dialog whenever its broadcast arrives, without checking
 * the intent's action. The dialog is hosted on the top activity from ActivityStack when there is
 * one, otherwise on the receiver's own context. The login button logs out and reopens the start
 * screen; cancel logs out and finishes every activity.
 */
package com.briroto.share.broadcast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.briroto.share.R;
import com.briroto.share.utils.ActivityStack;
import com.briroto.share.utils.Logger;

/**
 * 重复登录和被踢下线的广播接收
 */
public class ForceOfflineBroadCastReceiver extends BroadcastReceiver {
	/**
	 * Per instance, so repeat suppression only covers broadcasts reaching this same receiver
	 * object.
	 */
	private AlertDialog dialog;

	public void showForceOfflineDialog(final Context context) {
		// While the dialog is showing, further broadcasts are dropped; a hidden leftover is
		// discarded and rebuilt.
		if (dialog != null) {
			// 当前对话框已经打开,防止重复弹出
			if (dialog.isShowing()) {
				return;
			} else {
				dialog.dismiss();
				dialog = null;
			}
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.tips);
		builder.setMessage(R.string.init_force_offline);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.common_login, new ForceOfflineReloginListener(this, context));
		builder.setNegativeButton(R.string.btn_cancel, new ForceOfflineLogoutListener(this));

		dialog = builder.create();

		// An Activity can host the dialog as is; other contexts have no activity window, so the
		// system-alert window type is used.
		if (context instanceof Activity) {
			Logger.info("ForceOfflineBroadCast", "----->context: " + context);
		} else {
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
		Logger.error("ForceOfflineBroadCast", "----->showSystemDialog");
		dialog.show();
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		Logger.info("ForceOfflineBroadCast", "----->onReceive ForceOfflineBroadCast");
		Activity topActivity = ActivityStack.getInstance().getTopActivity();
		if (topActivity != null) {
			showForceOfflineDialog(topActivity);
		} else {
			showForceOfflineDialog(context);
		}
	}
}
