/*
 * Cancel action of the session-expired dialog from CommonErrorReceiver: it dismisses the dialog,
 * logs out through FormValidator and finishes every activity held by ActivityStack.
 */
package com.briroto.share.broadcast;

import android.content.DialogInterface;

import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.utils.ActivityStack;

class LoginFailedLogoutListener implements DialogInterface.OnClickListener {
    final CommonErrorReceiver receiver;

    LoginFailedLogoutListener(CommonErrorReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first leaves the receiver's shared dialog not showing, so a later login
        // failure can build a new one.
        dialog.dismiss();
        // 取消登录，退出用户信息，并退出APP
        FormValidator.getInstance().logout();
        ActivityStack.getInstance().finishAllActivities();
    }
}
