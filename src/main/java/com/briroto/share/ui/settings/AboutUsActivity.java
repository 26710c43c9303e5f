/*
 * Displays the installed version name and routes six taps to a version check, four outside pages
 * or closing the screen. ButterKnife.bind in onCreate fills mVersionText and wires the taps to
 * onClick, and onDestroy unbinds before the activity goes. checkVersion sends a GET whose reply
 * goes to VersionCheckCallback, which holds this activity. showUpgradeDialog is package-visible,
 * so code outside the class can open the dialog with a version and a url.
 */
package com.briroto.share.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.share.AppConfig;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.gsonbean.params.VersionUpdateParams;
import com.briroto.share.network.gsonbean.result.VersionUpdateResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.DeviceInfo;
import com.briroto.share.utils.Logger;

/**
 * Shows the installed version, checks the server for a newer one and offers the upgrade download;
 * also leads to the service policy, the privacy statement, the report and the customer service.
 */
public class AboutUsActivity extends BaseActivity {
    /**
     * The simple class name, also passed as the first argument of the version request params.
     */
    private static final String TAG = AboutUsActivity.class.getSimpleName();

    /**
     * Holds this activity, set first thing after super.onCreate.
     */
    Context context;
    String versionNum;
    String upgradeUrl;

    @Bind(R.id.about_us_version)
    TextView mVersionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        // setContentView and bind must come before this line because bind is what sets
        // mVersionText; when no version name can be read, an empty string is formatted into the
        // label.
        mVersionText.setText(getString(R.string.about_us_version, DeviceInfo.getVersionNameOrEmpty(this)));
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy drops the bound view while the activity is still whole.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick({R.id.about_us_check_update, R.id.about_us_service_policy, R.id.about_us_privacy_statement,
            R.id.about_us_report, R.id.about_us_customer_service, R.id.about_us_back})
    void onClick(View view) {
        // An id outside these cases falls through and does nothing.
        switch (view.getId()) {
            case R.id.about_us_check_update:
                checkVersion();
                break;
            case R.id.about_us_service_policy:
                ActivitySkipUtils.getInstance().openServicePolicy(this);
                break;
            case R.id.about_us_privacy_statement:
                ActivitySkipUtils.getInstance().openPrivacyStatement(this);
                break;
            case R.id.about_us_report:
                ActivitySkipUtils.getInstance().openReport(this);
                break;
            case R.id.about_us_customer_service:
                ActivitySkipUtils.getInstance().openCustomerService(this);
                break;
            case R.id.about_us_back:
                finish();
                break;
        }
    }

    private void checkVersion() {
        Logger.info(TAG, "----->check version");
        // The endpoint is the configured base url with "version" appended as is, with no separator
        // added.
        new NetworkRequester<VersionUpdateResult>().fetchGet(
                new VersionUpdateParams(TAG, AppConfig.getBaseUrl() + "version"),
                VersionUpdateResult.class, new VersionCheckCallback(this));
    }

    void showUpgradeDialog(String version, String url) {
        // The version fills the title's format argument; the ok button's listener holds the url
        // and the cancel button's listener holds this activity.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.about_us_upgrade_title, version))
                .setMessage(R.string.about_us_upgrade_message)
                .setPositiveButton(R.string.about_us_upgrade_ok, new UpgradeDialogClickListener(this, url))
                .setNegativeButton(R.string.about_us_upgrade_cancel, new UpgradeCancelListener(this))
                .show();
    }
}
