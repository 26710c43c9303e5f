/*
 * Login button of the session-expired dialog: after dismissing it, it logs the session out and
 * opens the start screen with openStartClearTop from the context the dialog was built on.
 */
package com.briroto.share.broadcast;

import android.content.Context;
import android.content.DialogInterface;

import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.utils.ActivitySkipUtils;

class ReloginClickListener implements DialogInterface.OnClickListener {
    final CommonErrorReceiver receiver;
    /**
     * Either the top activity or the broadcast context, whichever hosted the dialog.
     */
    final Context context;

    ReloginClickListener(CommonErrorReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 重新登录：退出用户信息，并重新打开启动界面
        FormValidator.getInstance().logout();
        ActivitySkipUtils.getInstance().openStartClearTop(context);
    }
}
