/*
 * Sends editUserAndChildren profile updates by POST and reports success to one shared listener.
 * submit shows loading and finishes the activity on success, while submitQuietly shows nothing.
 * Both require setListener to have been called first.
 */
package com.briroto.share.ui.settings.editProfile;

import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.network.gsonbean.params.EditProfileParams;
import com.briroto.share.network.gsonbean.result.CommonResult;

public class EditProfileUpdater {

    /**
     * Read by both callbacks when a reply arrives, so replacing it between send and reply changes
     * who is notified.
     */
    public EditProfileResultListener listener;

    public EditProfileParams buildParams(String tag) {
        return new EditProfileParams(tag, "editUserAndChildren");
    }


    public void submit(BaseActivity activity, EditProfileParams params) {
        activity.showLoading();
        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class,
                new EditProfileSubmitCallback(this, activity));
    }

    public void setListener(EditProfileResultListener listener) {
        this.listener = listener;
    }

    public void submitQuietly(final BaseActivity activity, EditProfileParams params) {
        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class,
                new EditProfileQuietCallback(this, activity));
    }
}
