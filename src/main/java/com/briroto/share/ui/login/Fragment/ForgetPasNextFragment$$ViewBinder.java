/*
 * Binds the phone field, the code field and the get-code text view onto a ForgetPasNextFragment,
 * and wires click listeners for getting and verifying a code. unbind nulls the three stored view
 * fields.
 */
package com.briroto.share.ui.login.Fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

public class ForgetPasNextFragment$$ViewBinder<T extends ForgetPasNextFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'mEtVerificationCode'");
    target.mEtVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'mEtVerificationCode'");
    view = finder.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onClick'");
    target.mTvGetVerificationCode = finder.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'");
    // The get-code view is both stored and clickable, so the listener goes on the same view object
    // just cast.
    view.setOnClickListener(
      new ForgetPasNextSendCodeClickListener(this, target)
    );
    // The next button has only a click binding, so it is never stored on the target; the view
    // variable is reused just to attach its listener.
    view = finder.findRequiredView(source, R.id.next, "method 'onClick'");
    view.setOnClickListener(
      new ForgetPasNextVerifyClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    // There is no field for the next button, so only these three fields are cleared.
    target.mEtPhoneNumber = null;
    target.mEtVerificationCode = null;
    target.mTvGetVerificationCode = null;
  }
}
