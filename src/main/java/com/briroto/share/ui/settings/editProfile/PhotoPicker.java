package com.briroto.share.ui.settings.editProfile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import com.briroto.share.R;
import com.briroto.share.utils.ToastUtils;

/**
 * Starts the camera or the picture picker; the picture comes back to the activity's
 * onActivityResult with REQUEST_CAMERA (a thumbnail in the extra "data") or REQUEST_ALBUM (a Uri).
 */
public class PhotoPicker {
    /**
     * The two codes must differ: onActivityResult tells camera from album results only by this
     * number.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;

    public static void openCamera(Activity activity) {
        start(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any app offering image content may answer; the MIME type filters what the picker shows.
        intent.setType("image/*");
        start(activity, intent, REQUEST_ALBUM);
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        // Without the catch, a device with no matching app would crash here; it shows a toast
        // instead.
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, R.string.edit_profile_no_picker);
        }
    }
}
