/*
 * Receives the index of a tapped school row, counted in the adapter's list.
 */
package com.briroto.share.ui.settings.editProfile.list;

public interface SchoolItemListener {
    void onItemClick(int position);
}
