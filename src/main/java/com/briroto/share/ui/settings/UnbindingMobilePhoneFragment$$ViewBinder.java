/*
 * Binds UnbindingMobilePhoneFragment's view: the old number, new number and code fields, plus the
 * get-code label, which is stored and also gets a click listener. The next button gets a listener
 * of a second type. Each listener is made with this binder and the target. findRequiredView fails
 * with the quoted description for an absent id, and unbind clears all four stored views.
 */
package com.briroto.share.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.share.R;

public class UnbindingMobilePhoneFragment$$ViewBinder<T extends UnbindingMobilePhoneFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_old_phone_number, "field 'mEtOldPhoneNumber'");
        target.mEtOldPhoneNumber = finder.castView(view, R.id.et_old_phone_number, "field 'mEtOldPhoneNumber'");
        view = finder.findRequiredView(source, R.id.et_new_phone_number, "field 'mEtNewPhoneNumber'");
        target.mEtNewPhoneNumber = finder.castView(view, R.id.et_new_phone_number, "field 'mEtNewPhoneNumber'");
        view = finder.findRequiredView(source, R.id.et_phone_verification_code, "field 'mEtVerificationCode'");
        target.mEtVerificationCode = finder.castView(view, R.id.et_phone_verification_code, "field 'mEtVerificationCode'");
        // This one view is both stored and given a listener, so its description names the field
        // and the method.
        view = finder.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onClick'");
        target.mTvGetVerificationCode = finder.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'");
        view.setOnClickListener(new UnbindingPhoneGetCodeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_phone_next, "method 'onClick'");
        view.setOnClickListener(new UnbindingPhoneNextClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.mEtOldPhoneNumber = null;
        target.mEtNewPhoneNumber = null;
        target.mEtVerificationCode = null;
        target.mTvGetVerificationCode = null;
    }
}
