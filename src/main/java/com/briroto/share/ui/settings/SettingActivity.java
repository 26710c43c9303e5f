/*
 * Routes taps on the settings list to other screens or to logout. ButterKnife.bind in onCreate
 * attaches the taps to onClick. The password, phone and about screens open with plain intents, and
 * the others go through ActivitySkipUtils. Logout shows the loading view and posts the session's
 * user id, and SettingLogoutCallback takes the reply.
 */
package com.briroto.share.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.gsonbean.params.LogoutParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

/**
 * Settings: entries to the profile, password, phone, notification, report and about screens, the
 * service policy and privacy statement pages, and logout.
 */
public class SettingActivity extends BaseActivity {
    private static final String TAG = SettingActivity.class.getSimpleName();

    /**
     * Holds this activity, set in onCreate.
     */
    SettingActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinds before super.onDestroy.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick({R.id.setting_edit_profile, R.id.setting_edit_password, R.id.setting_phone,
            R.id.setting_notifications, R.id.setting_report, R.id.setting_about_us,
            R.id.setting_service_policy, R.id.setting_privacy_statement, R.id.setting_logout})
    void onClick(View view) {
        // Each id opens one target; an id outside these cases does nothing.
        switch (view.getId()) {
            case R.id.setting_edit_profile:
                ActivitySkipUtils.getInstance().openEditProfile(this);
                break;
            case R.id.setting_edit_password:
                startActivity(new Intent(this, EditPasswordActivity.class));
                break;
            case R.id.setting_phone:
                // The phone screen is started without a request code, so no result from it comes
                // back here.
                startActivity(new Intent(this, ChangeMobilePhoneActivity.class));
                break;
            case R.id.setting_notifications:
                ActivitySkipUtils.getInstance().openNotifications(this);
                break;
            case R.id.setting_report:
                ActivitySkipUtils.getInstance().openReport(this);
                break;
            case R.id.setting_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.setting_service_policy:
                ActivitySkipUtils.getInstance().openServicePolicy(this);
                break;
            case R.id.setting_privacy_statement:
                ActivitySkipUtils.getInstance().openPrivacyStatement(this);
                break;
            case R.id.setting_logout:
                logout();
                break;
        }
    }

    /**
     * The request is named "userLogout" and carries only the user id; the loading view shows
     * before it goes out.
     */
    private void logout() {
        LogoutParams params = new LogoutParams(TAG, "userLogout");
        params.mUserId = App.getInstance().getSession().getUserId();
        Logger.info(TAG, "----->userLogout");
        showLoading();
        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class,
                new SettingLogoutCallback(this));
    }
}
