/*
 * Receives the index of a tapped region row, counted in the adapter's list.
 */
package com.briroto.share.ui.settings.editProfile.list;

public interface RegionItemListener {
    void onItemClick(int position);
}
