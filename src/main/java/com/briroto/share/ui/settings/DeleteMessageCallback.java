/*
 * Handles the reply to deleting one notification. On an OK result it removes that message from the
 * adapter's shared list, tells the RecyclerView, and calls the adapter's DeleteEmptyListener when
 * nothing is left; errors are shown on the activity.
 */
package com.briroto.share.ui.settings;

import com.briroto.share.AppConfig;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;

import java.util.List;

class DeleteMessageCallback implements ResponseCallback<CommonResult> {
	final NotificationAdapter adapter;

	final List list;

	final Object message;

	final BaseActivity activity;

	DeleteMessageCallback(NotificationAdapter adapter, List list, int position, BaseActivity activity) {
		this.adapter = adapter;
		this.list = list;
		// The message object itself is captured, so the reply can find it again by equals after
		// other rows were removed.
		this.message = list.get(position);
		this.activity = activity;
	}

	@Override
	public void onError(int errorCode) {
		ErrorMessages.getInstance().showError(errorCode, activity);
	}

	@Override
	public void onSuccess(CommonResult result) {
		if (AppConfig.isResultOk(result)) {
			// The message's position now: an earlier removal may have shifted it, a reload dropped it.
			int position = list.indexOf(message);
			if (position < 0) {
				return;
			}
			list.remove(position);
			adapter.notifyItemRemoved(position);
			// Rebinding rows from the removed position on renews the position each row's click
			// listener captured in bindHolder; e.g. removing B from [A,B,C] moves C to index 1.
			adapter.notifyItemRangeChanged(position, list.size());
			if (list.size() <= 0) {
				adapter.deleteListener.onEmpty();
			}
		} else {
			ErrorMessages.getInstance().showError(result.error_code, activity);
		}
	}
}
