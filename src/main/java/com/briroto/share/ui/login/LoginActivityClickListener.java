/*
 * Passes each click on the login screen's buttons to LoginActivity.onClick, which picks the action
 * by view id.
 */
package com.briroto.share.ui.login;

import android.view.View;

class LoginActivityClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginActivityClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
