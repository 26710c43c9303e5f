/*
 * Row click handler created by NotificationAdapter.bindHolder; it sends the message, its bound
 * position, its trimmed title and unread marker into markAsRead, with the adapter's context cast
 * to APPNotificationActivity.
 */
package com.briroto.share.ui.settings;

import android.view.View;

import com.briroto.share.network.gsonbean.result.GetNFMesResult;

class NotificationItemClickListener implements View.OnClickListener {
	final NotificationAdapter adapter;

	final GetNFMesResult.Data message;

	final int position;

	final NotificationViewHolder holder;

	NotificationItemClickListener(NotificationAdapter adapter, GetNFMesResult.Data message, int position,
			NotificationViewHolder holder) {
		this.adapter = adapter;
		this.message = message;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Fails at once when setItemListener was never called, since markAsRead would otherwise
		// reach a null listener.
		if (adapter.itemListener == null) {
			throw new NullPointerException("mMesDetail==null");
		}
		adapter.markAsRead(message.mMessageId, message.mIsRead, position, holder.titleView.getText().toString().trim(),
				message, holder.unreadView,
				(APPNotificationActivity) adapter.context);
	}
}
