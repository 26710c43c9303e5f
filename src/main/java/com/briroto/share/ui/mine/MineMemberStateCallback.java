package com.briroto.share.ui.mine;

import com.briroto.share.App;
import com.briroto.share.network.gsonbean.result.AssociatorStateResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;

/**
 * Keeps the member type the server reports in the session and lets the mine tab show the member
 * part that fits it (at its next onResume when it is not resumed now); a failed request leaves
 * both as they were.
 */
class MineMemberStateCallback implements ResponseCallback<AssociatorStateResult> {

    final MineFragment fragment;

    MineMemberStateCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        Logger.info(MineFragment.TAG, "----->member state failed: " + errorCode);
    }

    @Override
    public void onSuccess(AssociatorStateResult result) {
        // A missing result, a status other than "ok" in any case, or missing data leaves the
        // session and the screen untouched.
        if (result == null || !"ok".equalsIgnoreCase(result.status) || result.data == null) {
            return;
        }
        App.getInstance().getSession().saveUserType(result.data.userType);
        // Only a resumed fragment redraws now; otherwise its next onResume calls showUser and
        // reads the saved type.
        if (fragment.isResumed()) {
            fragment.showUser();
        }
    }
}
