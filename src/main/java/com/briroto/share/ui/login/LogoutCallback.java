package com.briroto.share.ui.login;

import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;

/**
 * The logout reply is only logged: the user is logged out locally whatever the server says.
 */
class LogoutCallback implements ResponseCallback<CommonResult> {

    @Override
    public void onSuccess(CommonResult result) {
        // A null result is logged as null rather than read, so a failed parse cannot throw here.
        Logger.info("LoginUtils", "----->logout reply: " + (result == null ? null : result.status));
    }

    @Override
    public void onError(int errorCode) {
        Logger.error("LoginUtils", "----->logout onError: " + errorCode);
    }
}
