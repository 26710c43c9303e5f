/*
 * Binds the views of the password-confirm screen onto a ForgetPasConfirmFragment through
 * ButterKnife's Finder. Each required view is looked up by id, cast and stored on the target, and
 * the confirm button also gets a click listener. unbind clears those fields again.
 */
package com.briroto.share.ui.login.Fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

public class ForgetPasConfirmFragment$$ViewBinder<T extends ForgetPasConfirmFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtNewPassword'");
    target.mEtNewPassword = finder.castView(view, R.id.et_password, "field 'mEtNewPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'");
    target.mEtConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'mEtConfirmPassword'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = finder.castView(view, R.id.confirm, "field 'mConfirm'");
    // view still holds the confirm button at this point, so the listener is attached to that
    // button and built from this binder and the target.
    view.setOnClickListener(
      new ForgetPasConfirmClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the fragment from keeping views after its view is destroyed.
    target.mEtNewPassword = null;
    target.mEtConfirmPassword = null;
    target.mConfirm = null;
  }
}
