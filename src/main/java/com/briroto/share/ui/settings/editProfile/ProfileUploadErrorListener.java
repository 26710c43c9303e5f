/*
 * Handles a failed photo upload by hiding the loading indicator on baseActivity and showing an
 * error keyed by the HTTP status code.
 */
package com.briroto.share.ui.settings.editProfile;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.request.ErrorMessages;

class ProfileUploadErrorListener implements Response.ErrorListener {

    final EditProfileActivity activity;
    final BaseActivity baseActivity;


    ProfileUploadErrorListener(EditProfileActivity activity, BaseActivity baseActivity) {

        this.activity = activity;
        this.baseActivity = baseActivity;
    }

    /**
     * Hides the loading indicator and shows the error, as the other requests do.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
            baseActivity.hideLoading();
            // When the error or its networkResponse is null, as with a Volley timeout that got no
            // reply, the fixed code 999 is shown instead.
            ErrorMessages.getInstance().showError(error != null && error.networkResponse != null ? error.networkResponse.statusCode : 999, baseActivity);
    }
}
