package com.briroto.share.ui.settings;

import android.view.View;

import com.briroto.share.AppConfig;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;

/**
 * Opens a notification once the server has marked it read.
 */
class MarkReadCallback implements ResponseCallback<CommonResult> {
	final NotificationAdapter adapter;

	final BaseActivity activity;

	final int position;

	final String text;

	final View view;

	MarkReadCallback(NotificationAdapter adapter, BaseActivity activity, int position, String text, View view) {
		this.adapter = adapter;
		this.activity = activity;
		this.position = position;
		this.text = text;
		this.view = view;
	}

	@Override
	public void onError(int error_code) {
		// Loading is hidden on both outcomes to match showLoading in markAsRead.
		activity.hideLoading();
		ErrorMessages.getInstance().showError(error_code, activity);
	}

	@Override
	public void onSuccess(CommonResult result) {
		activity.hideLoading();
		if (AppConfig.isResultOk(result)) {
			// The title passed in is the one captured at click time.
			adapter.itemListener.onItemClick(position, text, view);
		} else {
			ErrorMessages.getInstance().showError(result.error_code, activity);
		}
	}
}
