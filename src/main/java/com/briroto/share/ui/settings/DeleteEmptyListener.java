/*
 * Callback the adapter invokes once a successful deletion empties the list.
 */
package com.briroto.share.ui.settings;

public interface DeleteEmptyListener {
	void onEmpty();
}
