/*
 * Holds one notification row's title, content, time and unread-marker views, looked up once by id
 * when the row is inflated. Through HighlightableHolder it sets the row's background to light gray
 * or back to transparent, so a helper can mark a row and clear that mark again.
 */
package com.briroto.share.ui.settings;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briroto.share.R;
import com.briroto.share.ui.settings.helper.HighlightableHolder;

public class NotificationViewHolder extends RecyclerView.ViewHolder implements HighlightableHolder {
	final NotificationAdapter adapter;
	TextView titleView;

	TextView contentView;

	TextView timeView;

	/**
	 * A plain View; bindHolder only toggles it between VISIBLE and GONE.
	 */
	View unreadView;

	public NotificationViewHolder(NotificationAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		titleView = (TextView) itemView.findViewById(R.id.text_notification_title);
		contentView = (TextView) itemView.findViewById(R.id.text_notification_content);
		timeView = (TextView) itemView.findViewById(R.id.text_notification_time);
		unreadView = itemView.findViewById(R.id.view_notification_unread);
	}

	@Override
	public void highlight() {
		itemView.setBackgroundColor(Color.LTGRAY);
	}

	@Override
	public void unhighlight() {
		itemView.setBackgroundColor(Color.TRANSPARENT);
	}
}
