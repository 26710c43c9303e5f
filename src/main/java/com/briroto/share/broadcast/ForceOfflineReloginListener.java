/*
 * Login action of the forced-offline dialog: it clears the session with FormValidator.logout, then
 * opens the start screen with openStartClearTop from the context the dialog was built on.
 */
package com.briroto.share.broadcast;

import android.content.Context;
import android.content.DialogInterface;

import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.utils.ActivitySkipUtils;

class ForceOfflineReloginListener implements DialogInterface.OnClickListener {
    final ForceOfflineBroadCastReceiver receiver;
    /**
     * Either the top activity or the receiver's context, whichever hosted the dialog.
     */
    final Context context;

    ForceOfflineReloginListener(ForceOfflineBroadCastReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FormValidator.getInstance().logout();
        ActivitySkipUtils.getInstance().openStartClearTop(context);
    }
}
