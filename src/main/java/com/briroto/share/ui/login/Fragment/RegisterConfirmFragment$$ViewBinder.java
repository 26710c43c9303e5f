/*
 * Binds RegisterConfirmFragment's views for ButterKnife. bind looks up the three text fields and
 * the next button by id, casts each into its fragment field, and attaches a
 * RegisterConfirmNextClickListener to the button; unbind clears the same four fields.
 */
package com.briroto.share.ui.login.Fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RegisterConfirmFragment$$ViewBinder<T extends RegisterConfirmFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is not in the source, so
    // every id here must exist in the layout.
    view = finder.findRequiredView(source, 2131624295, "field 'mEtUserName'");
    target.mEtUserName = finder.castView(view, 2131624295, "field 'mEtUserName'");
    view = finder.findRequiredView(source, 2131624296, "field 'mEtUserPas'");
    target.mEtUserPas = finder.castView(view, 2131624296, "field 'mEtUserPas'");
    view = finder.findRequiredView(source, 2131624297, "field 'mEtUserPasConfirm'");
    target.mEtUserPasConfirm = finder.castView(view, 2131624297, "field 'mEtUserPasConfirm'");
    view = finder.findRequiredView(source, 2131624298, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, 2131624298, "field 'mBtnNext'");
    // The listener is created with this binder and the target, and calls the fragment's onClick()
    // when the button is tapped.
    view.setOnClickListener(new RegisterConfirmNextClickListener(this, target));
  }

  /**
   * Only the fields are nulled; the click listener stays attached to the button view itself.
   */
  @Override public void unbind(T target) {
    target.mEtUserName = null;
    target.mEtUserPas = null;
    target.mEtUserPasConfirm = null;
    target.mBtnNext = null;
  }
}
