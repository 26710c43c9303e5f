/*
 * Binds RegisterFirstFragment's views for ButterKnife. The phone, code and referral fields and the
 * get-code view are cast into fragment fields. The code field, referral field, get-code view and
 * next button each get their own debouncing listener, and every listener calls the fragment's
 * onClick(View). unbind nulls the four fields.
 */
package com.briroto.share.ui.login.Fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RegisterFirstFragment$$ViewBinder<T extends RegisterFirstFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624128, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, 2131624128, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, 2131624129, "field 'mVerificationCode' and method 'onClick'");
    target.mVerificationCode = finder.castView(view, 2131624129, "field 'mVerificationCode'");
    // Clicks on the code field are wired up too, but onClick's switch has no case for them, so
    // they do nothing.
    view.setOnClickListener(new RegisterFirstVerificationClickListener(this, target));
    view = finder.findRequiredView(source, 2131624131, "field 'mReferralCode' and method 'onClick'");
    target.mReferralCode = finder.castView(view, 2131624131, "field 'mReferralCode'");
    view.setOnClickListener(new RegisterFirstReferralClickListener(this, target));
    view = finder.findRequiredView(source, 2131624130, "field 'mGetVerificationCode' and method 'onClick'");
    target.mGetVerificationCode = finder.castView(view, 2131624130, "field 'mGetVerificationCode'");
    view.setOnClickListener(new RegisterFirstSendCodeClickListener(this, target));
    // The next button is looked up only to attach its listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, 2131624132, "method 'onClick'");
    view.setOnClickListener(new RegisterFirstNextClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mPhoneNumber = null;
    target.mVerificationCode = null;
    target.mReferralCode = null;
    target.mGetVerificationCode = null;
  }
}
