/*
 * Cancel action of the forced-offline dialog: it logs the user out through FormValidator and then
 * finishes every activity held by ActivityStack, leaving the app.
 */
package com.briroto.share.broadcast;

import android.content.DialogInterface;

import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.utils.ActivityStack;

class ForceOfflineLogoutListener implements DialogInterface.OnClickListener {
    final ForceOfflineBroadCastReceiver receiver;

    ForceOfflineLogoutListener(ForceOfflineBroadCastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FormValidator.getInstance().logout();
        ActivityStack.getInstance().finishAllActivities();
    }
}
