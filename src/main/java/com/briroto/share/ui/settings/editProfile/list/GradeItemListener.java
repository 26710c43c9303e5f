/*
 * Receives the index of a tapped grade row, counted in the adapter's list.
 */
package com.briroto.share.ui.settings.editProfile.list;

public interface GradeItemListener {
    void onItemClick(int position);
}
