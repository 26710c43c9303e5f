/*
 * Binds AboutUsActivity to its layout. Each required view is looked up by id in the source, the
 * version label is stored in mVersionText, and each of the six buttons gets its own click
 * listener, made with this binder and the target. findRequiredView fails with the quoted field or
 * method description when an id is absent, so the layout must hold all seven ids.
 */
package com.briroto.share.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.share.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.about_us_version, "field 'mVersionText'");
        target.mVersionText = finder.castView(view, R.id.about_us_version, "field 'mVersionText'");
        view = finder.findRequiredView(source, R.id.about_us_check_update, "method 'onClick'");
        view.setOnClickListener(new AboutUsCheckUpdateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.about_us_service_policy, "method 'onClick'");
        view.setOnClickListener(new AboutUsServicePolicyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.about_us_privacy_statement, "method 'onClick'");
        view.setOnClickListener(new AboutUsPrivacyStatementClickListener(this, target));
        view = finder.findRequiredView(source, R.id.about_us_report, "method 'onClick'");
        view.setOnClickListener(new AboutUsReportClickListener(this, target));
        view = finder.findRequiredView(source, R.id.about_us_customer_service, "method 'onClick'");
        view.setOnClickListener(new AboutUsCustomerServiceClickListener(this, target));
        view = finder.findRequiredView(source, R.id.about_us_back, "method 'onClick'");
        view.setOnClickListener(new AboutUsBackClickListener(this, target));
    }

    /**
     * Only the one stored view is cleared; the click listeners stay on their views.
     */
    @Override public void unbind(T target) {
        target.mVersionText = null;
    }
}
