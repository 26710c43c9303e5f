package com.briroto.share.ui.settings;

import android.view.View;

/**
 * Opens a notification row; unreadView is the row's unread marker.
 */
public interface ItemClickListener {
	void onItemClick(int position, String title, View unreadView);
}
