/*
 * Receives the CommonResult of a successful profile update from EditProfileUpdater's callbacks.
 */
package com.briroto.share.ui.settings.editProfile;

import com.briroto.share.network.gsonbean.result.CommonResult;

public interface EditProfileResultListener {
    void onResult(CommonResult response);
}
