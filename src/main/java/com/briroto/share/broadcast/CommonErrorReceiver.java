/*
 * Handles app-wide request errors delivered by broadcast, branching on the integer extra
 * "common_error_code". For the code logged as COOKIE_TIME_OUT it starts at most one background
 * auto-login at a time, and at most one per 60 s. RetryLoginCallback handles the outcome: it
 * clears autoLoginInProgress, then either resends requests or shows the session-expired dialog.
 * The code logged as SERVER_MAINTAINING shows a blocking maintenance dialog. Both dialogs share
 * one static field, so only one of them is built at a time across all receiver instances.
 */
package com.briroto.share.broadcast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.WindowManager;

import com.briroto.share.R;
import com.briroto.share.network.request.VolleyHelper;
import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.utils.ActivityStack;

/**
 *
 * request 回调时，对于一些全局统一处理的错误，通过发送广播来处理
 * 如token过期，重新刷新token，token刷新失败则重新登录
 */

public class CommonErrorReceiver extends BroadcastReceiver {
	/**
	 * Shared by both dialog methods and all instances; while it is showing, either show call
	 * returns without doing anything.
	 */
	private static AlertDialog dialog;
	/**
	 * Wall-clock time in ms of the last auto-login started; it is 0 until then, so the first 701
	 * passes the 60 s check.
	 */
	private static long lastAutoLoginTime;
	/**
	 * Package-visible so RetryLoginCallback can reset it; here it is set before autoLogin and
	 * cleared only on the too-frequent path.
	 */
	static boolean autoLoginInProgress = false;

	/**
	 *
	 * 显示登录过期的对话框，用户可选择重新登录或退出
	 */
	public void showLoginFailedDialog(final Context context) {
		// A dialog that exists but is not showing is dropped and rebuilt with the given context.
		if (dialog != null) {
			if (dialog.isShowing()) {
				return;
			} else {
				dialog.dismiss();
				dialog = null;
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.tips);
		builder.setMessage(R.string.common_error_session_time_out);
		// Not cancelable, so back or outside taps cannot close it; the user must pick login or
		// cancel.
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.common_login, new ReloginClickListener(this, context));
		builder.setNegativeButton(R.string.btn_cancel, new LoginFailedLogoutListener(this));

		dialog = builder.create();

		// An Activity context can host the dialog directly; any other context has no activity
		// window, so the window type is switched to system alert.
		if (context instanceof Activity) {
			Log.i("CommonErrorReceiver", "----->context: " + context);
		} else {
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
		Log.i("CommonErrorReceiver", "----->showSystemDialog");
		dialog.show();
	}

	/**
	 * Same reuse and window rules as showLoginFailedDialog; its single button goes to
	 * MaintenanceLogoutListener, which logs out and finishes every activity.
	 */
	public void showMaintenanceDialog(final Context context) {
		if (dialog != null) {
			if (dialog.isShowing()) {
				return;
			} else {
				dialog.dismiss();
				dialog = null;
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.tips);
		builder.setMessage(R.string.common_error_server_maintaining);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.common_iknow, new MaintenanceLogoutListener(this));

		dialog = builder.create();

		if (context instanceof Activity) {
			Log.i("CommonErrorReceiver", "----->context: " + context);
		} else {
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
		Log.i("CommonErrorReceiver", "----->showSystemDialog");
		dialog.show();
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		Log.i("CommonErrorReceiver", "----->onReceive CommonErrorReceiver");
		if (intent == null) {
			return;
		}

        // 获取CommonError的错误类型
		int errorCode = intent.getIntExtra("common_error_code", 0);
		// A missing extra reads as 0, which matches no branch, so such a broadcast does nothing.
		if (errorCode == 701) {
			Log.e("CommonErrorReceiver", "----->COOKIE_TIME_OUT");
			// 自动登录过程中，不发送登录请求，复用上一次发送的登录请求的结果
			if ( ! autoLoginInProgress) {
				// Set before autoLogin is called, so a 701 arriving while that login runs takes
				// the else branch below instead of starting another.
				autoLoginInProgress = true;

				long nowTime = System.currentTimeMillis();
				// Auto-login only if more than 60000 ms have passed since the last auto-login. For
				// example, a second 701 30 s after it clears the pending requests instead.
				if (nowTime - lastAutoLoginTime > 60000L) {
					// The callback gets this receiver and the broadcast context, used as the
					// dialog host if login fails and no activity is on top.
					FormValidator.getInstance().autoLogin("CommonErrorReceiver",new RetryLoginCallback(this, context));
					// Recorded only when a login is actually started, so rejected attempts do not
					// extend the window.
					lastAutoLoginTime = nowTime;
				} else {
					// 如果登录间隔时间小于一定值，则直接取消请求
					VolleyHelper.getInstance().clearPendingRequests();
					// Cleared at once because no login is running on this path, so a 701 after the
					// window can start one.
					autoLoginInProgress = false;
					Log.e("CommonErrorReceiver", "----->retryRequests too frequently");
				}
			} else {
				Log.e("CommonErrorReceiver", "----->has send autoLogin request");
			}
		} else if (errorCode == 702) {
			Log.e("CommonErrorReceiver", "----->VERSION_NEW");

			Activity topActivity = ActivityStack.getInstance().getTopActivity();
			if (topActivity != null) {
			}
		} else if (errorCode == 703) {
			Log.e("CommonErrorReceiver", "----->SERVER_MAINTAINING");
			// The top activity is preferred as the dialog host so no system-alert window is
			// needed.
			Activity topActivity = ActivityStack.getInstance().getTopActivity();
			if (topActivity != null) {
				showMaintenanceDialog(topActivity);
			} else {
				showMaintenanceDialog(context);
			}
		}
	}
}
