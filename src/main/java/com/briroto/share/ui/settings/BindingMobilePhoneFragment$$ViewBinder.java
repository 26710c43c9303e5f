/*
 * Binds BindingMobilePhoneFragment's view: the new-number label goes into mTvPhoneNumber and the
 * confirm button gets a click listener made with this binder and the target. A missing id makes
 * findRequiredView fail with the quoted description, and unbind clears only the label.
 */
package com.briroto.share.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.share.R;

public class BindingMobilePhoneFragment$$ViewBinder<T extends BindingMobilePhoneFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_bind_phone_number, "field 'mTvPhoneNumber'");
        target.mTvPhoneNumber = finder.castView(view, R.id.tv_bind_phone_number, "field 'mTvPhoneNumber'");
        view = finder.findRequiredView(source, R.id.btn_bind_phone_confirm, "method 'onClick'");
        view.setOnClickListener(new BindingPhoneClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.mTvPhoneNumber = null;
    }
}
