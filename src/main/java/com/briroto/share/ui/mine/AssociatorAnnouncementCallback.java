/*
 * Puts the membership announcement into MembershipStatusActivity when the reply status is "ok" in
 * any case and the reply carries data. Failures are only logged, so the user sees no error for
 * this text.
 */
package com.briroto.share.ui.mine;

import com.briroto.share.network.gsonbean.result.AssociatorAnnouncementResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;

/**
 * Shows the membership announcement; without one the text stays empty.
 */
class AssociatorAnnouncementCallback implements ResponseCallback<AssociatorAnnouncementResult> {

    final MembershipStatusActivity activity;

    AssociatorAnnouncementCallback(MembershipStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        Logger.info(MembershipStatusActivity.TAG, "----->announcement failed: " + errorCode);
    }

    @Override
    public void onSuccess(AssociatorAnnouncementResult result) {
        // A reply that arrives after the screen started closing is dropped.
        if (activity.isFinishing()) {
            return;
        }
        if (result != null && "ok".equalsIgnoreCase(result.status) && result.data != null) {
            activity.showAnnouncement(result.data);
        }
    }
}
