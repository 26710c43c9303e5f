/*
 * Handles the reply to a mark-as-read request sent by NotificationAdapter.markAsRead. Only an OK
 * result forwards the original click, with its captured position, title and unread marker, to the
 * adapter's ItemClickListener; on any failure nothing opens and the error code is shown.
 */
package com.briroto.share.ui.settings;

import android.view.View;

import com.briroto.share.AppConfig;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;

class MarkReadCallback implements ResponseCallback<CommonResult> {
	final NotificationAdapter adapter;

	final BaseActivity activity;

	final int position;

	final String title;

	final View unreadView;

	MarkReadCallback(NotificationAdapter adapter, BaseActivity activity, int position, String title, View unreadView) {
		this.adapter = adapter;
		this.activity = activity;
		this.position = position;
		this.title = title;
		this.unreadView = unreadView;
	}

	@Override
	public void onError(int errorCode) {
		activity.hideLoading();
		ErrorMessages.getInstance().showError(errorCode, activity);
	}

	@Override
	public void onSuccess(CommonResult result) {
		activity.hideLoading();
		if (AppConfig.isResultOk(result)) {
			// The listener is read from the adapter at reply time, so it must still be set when
			// the response arrives.
			adapter.itemListener.onItemClick(position, title, unreadView);
		} else {
			ErrorMessages.getInstance().showError(result.error_code, activity);
		}
	}
}
