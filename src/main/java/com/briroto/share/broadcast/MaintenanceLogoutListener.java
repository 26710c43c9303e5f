/*
 * Only button of the maintenance dialog: it dismisses the dialog, logs the user out via
 * FormValidator and finishes every activity in ActivityStack.
 */
package com.briroto.share.broadcast;

import android.content.DialogInterface;

import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.utils.ActivityStack;

class MaintenanceLogoutListener implements DialogInterface.OnClickListener {
    final CommonErrorReceiver receiver;

    MaintenanceLogoutListener(CommonErrorReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        FormValidator.getInstance().logout();
        ActivityStack.getInstance().finishAllActivities();
    }
}
