package com.briroto.share.ui.settings;

import android.view.View;

/**
 * Opens a notification row; mView is the row's unread marker.
 */
public interface ItemClickListener {
	void onItemClick(int position, String currentText, View mView);
}
