/*
 * Wires the nine settings entries to click listeners: eight get a SettingActivityClickListener and
 * the logout entry gets a SettingLogoutClickListener, each a new instance made with this binder
 * and the target. findRequiredView fails with the quoted description if any of the nine ids is
 * absent.
 */
package com.briroto.share.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.share.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.setting_edit_profile, "method 'onClick'");
        view.setOnClickListener(new SettingActivityClickListener(this, target));
        view = finder.findRequiredView(source, R.id.setting_edit_password, "method 'onClick'");
        view.setOnClickListener(new SettingActivityClickListener(this, target));
        view = finder.findRequiredView(source, R.id.setting_phone, "method 'onClick'");
        view.setOnClickListener(new SettingActivityClickListener(this, target));
        view = finder.findRequiredView(source, R.id.setting_notifications, "method 'onClick'");
        view.setOnClickListener(new SettingActivityClickListener(this, target));
        view = finder.findRequiredView(source, R.id.setting_report, "method 'onClick'");
        view.setOnClickListener(new SettingActivityClickListener(this, target));
        view = finder.findRequiredView(source, R.id.setting_about_us, "method 'onClick'");
        view.setOnClickListener(new SettingActivityClickListener(this, target));
        view = finder.findRequiredView(source, R.id.setting_service_policy, "method 'onClick'");
        view.setOnClickListener(new SettingActivityClickListener(this, target));
        view = finder.findRequiredView(source, R.id.setting_privacy_statement, "method 'onClick'");
        view.setOnClickListener(new SettingActivityClickListener(this, target));
        // Logout is the one entry with its own listener type.
        view = finder.findRequiredView(source, R.id.setting_logout, "method 'onClick'");
        view.setOnClickListener(new SettingLogoutClickListener(this, target));
    }

    /**
     * Empty because bind stores no views on the target.
     */
    @Override public void unbind(T target) {
    }
}
