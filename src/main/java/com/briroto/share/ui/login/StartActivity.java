/*
 * Launcher screen. onCreate inflates the layout, binds the views, hooks the video's layout and
 * prepared listeners, and sends message 1001 to a StartActivityHandler, which works with the
 * activity from there. onDeviceReady tries an auto-login with the saved credentials through
 * FormValidator, and StartLoginCallback handles the outcome. The button handler opens login or
 * registration on top of this screen, while the guest path replaces this screen with the main one.
 */
package com.briroto.share.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.PaymentPrefs;

/**
 * Launcher: plays the splash video behind four buttons (login, register, look around as a guest,
 * privacy statement). When the device is ready a saved login is used to go straight to the main
 * screen.
 */
public class StartActivity extends BaseActivity {

    /**
     * Log tag, also used by StartLoginCallback and passed to FormValidator.autoLogin.
     */
    static final String TAG = StartActivity.class.getSimpleName();

    @Bind(R.id.start_video) VideoView mVideoView;
    @Bind(R.id.start_video_thumb) View mVideoThumbView;

    Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Binding must come before the next lines, which use mVideoView.
        ButterKnife.bind(this);
        mVideoView.getViewTreeObserver().addOnGlobalLayoutListener(new StartVideoLayoutListener(this));
        mVideoView.setOnPreparedListener(new StartVideoPreparedListener(this));
        mHandler = new StartActivityHandler(this);
        mHandler.sendEmptyMessage(1001);
    }

    @Override
    protected void onDestroy() {
        // Dropping pending messages keeps the handler from acting on an activity that is being
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * Logs in with the saved account when there is one; the main screen opens on success.
     */
    void onDeviceReady() {
        PaymentPrefs prefs = PaymentPrefs.getInstance();
        // All three must hold: the auto-login flag plus a non-empty saved username and password.
        // Otherwise nothing happens and the user picks from the buttons.
        if (prefs.isAutoLogin() && !TextUtils.isEmpty(prefs.getUsername())
                && !TextUtils.isEmpty(prefs.getPassword())) {
            Logger.info(TAG, "----->onDeviceReady autoLogin");
            FormValidator.getInstance().autoLogin(TAG, new StartLoginCallback(this));
        } else {
            Logger.info(TAG, "----->onDeviceReady no saved login");
        }
    }

    @OnClick({R.id.start_btn_login, R.id.start_btn_register, R.id.start_btn_guest, R.id.start_tv_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_btn_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.start_btn_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            // Guest mode opens the main screen and finishes this one, so back does not return
            // here; login and register leave this screen in place.
            case R.id.start_btn_guest:
                ActivitySkipUtils.getInstance().openMainClearTop(this);
                finish();
                break;
            case R.id.start_tv_privacy:
                ActivitySkipUtils.getInstance().openPrivacyStatement(this);
                break;
            default:
                break;
        }
    }
}
