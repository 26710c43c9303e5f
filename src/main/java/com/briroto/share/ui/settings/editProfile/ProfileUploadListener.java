/*
 * Processes a successful photo upload. The JSON reply is parsed with Gson into ResultUploadPhoto,
 * and on an ok status the first returned URL becomes the avatar shown in mUserImage and stored in
 * userInfo. That URL is then written to the profile through a quiet update. The activity's
 * EditProfileUpdater is created on first use, with the activity as its listener.
 */
package com.briroto.share.ui.settings.editProfile;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.gsonbean.result.ResultUploadPhoto;

import org.json.JSONObject;

class ProfileUploadListener implements Response.Listener {

    final EditProfileActivity activity;
    final BaseActivity baseActivity;


    ProfileUploadListener(EditProfileActivity activity, BaseActivity baseActivity) {

        this.activity = activity;
        this.baseActivity = baseActivity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a JSONObject; any other type throws
        // ClassCastException.
        onUploadSuccess((JSONObject) response);
    }

    public void onUploadSuccess(JSONObject response) {
        baseActivity.hideLoading();
        ResultUploadPhoto photoResponse = new Gson().fromJson(response.toString(), ResultUploadPhoto.class);
        if (!TextUtils.isEmpty(photoResponse.mStatus) && photoResponse.mStatus.equalsIgnoreCase("ok")) {
            // Only the first entry of mUrl is used.
            activity.avatarUrl = photoResponse.mUrl.get(0);
            activity.mUserImage.setImageURI(Uri.parse(activity.avatarUrl));
            activity.userInfo.imageLogoUrl = activity.avatarUrl;

            if (activity.updater == null) {
                activity.updater = new EditProfileUpdater();
                activity.updater.setListener(activity);
            }
            activity.updater.submitQuietly(baseActivity, activity.buildAvatarParams(activity.avatarUrl));
        } else {
            ErrorMessages.getInstance().showError(photoResponse.mErrorCode, baseActivity);
        }
    }
}
