package com.briroto.share.ui.settings.editProfile;

import android.content.DialogInterface;

import com.briroto.share.view.DialogItemListener;

/**
 * Hands the index of the option picked in the photo dialog to its DialogItemListener.
 */
class PhotoDialogClickListener implements DialogInterface.OnClickListener {
    final DialogItemListener listener;

    PhotoDialogClickListener(DialogItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For list items, which is the zero-based row; for dialog buttons it is a negative BUTTON_
        // constant, passed on unchanged.
        listener.onOptionSelected(which);
    }
}
