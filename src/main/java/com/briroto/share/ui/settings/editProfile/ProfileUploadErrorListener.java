package com.briroto.share.ui.settings.editProfile;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briroto.share.base.BaseActivity;

class ProfileUploadErrorListener implements Response.ErrorListener {

    final EditProfileActivity activity;
    final BaseActivity baseActivity;


    ProfileUploadErrorListener(EditProfileActivity activity, BaseActivity baseActivity) {

        this.activity = activity;
        this.baseActivity = baseActivity;
    }

    /**
     * This only hides the loading indicator; the user is shown no error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
            baseActivity.hideLoading();
    }
}
