/*
 * Reacts to the photo dialog's menu choice. Index 0 opens the camera and index 1 the album through
 * PhotoPicker, each after dismissing activity.photoDialog. Any other index does nothing and leaves
 * the dialog open.
 */
package com.briroto.share.ui.settings.editProfile;

import com.briroto.share.view.DialogItemListener;

class EditProfileDialogListener implements DialogItemListener {
    final EditProfileActivity activity;

    EditProfileDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int menuIndex) {
        switch (menuIndex) {
            case 0:
                activity.photoDialog.dismiss();
                PhotoPicker.openCamera(activity.mActivity);
                break;
            case 1:
                activity.photoDialog.dismiss();
                PhotoPicker.openAlbum(activity.mActivity);
                break;
        }
    }
}
