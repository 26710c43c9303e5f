package com.briroto.share.view;

/**
 * Receives the index of the option picked in a list dialog.
 */
public interface DialogItemListener {
    void onOptionSelected(int menuIndex);
}
