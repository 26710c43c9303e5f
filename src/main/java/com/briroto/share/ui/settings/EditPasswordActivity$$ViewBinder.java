/*
 * Binds EditPasswordActivity: the old, new and confirm password fields are stored on the target,
 * and the submit button gets a click listener made with this binder and the target.
 * findRequiredView fails with the quoted description when an id is absent. unbind clears all three
 * fields, so nothing may read them after that.
 */
package com.briroto.share.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.share.R;

public class EditPasswordActivity$$ViewBinder<T extends EditPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_old_password, "field 'mEtOldPassword'");
        target.mEtOldPassword = finder.castView(view, R.id.et_old_password, "field 'mEtOldPassword'");
        view = finder.findRequiredView(source, R.id.et_new_password, "field 'mEtNewPassword'");
        target.mEtNewPassword = finder.castView(view, R.id.et_new_password, "field 'mEtNewPassword'");
        view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'");
        target.mEtConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'mEtConfirmPassword'");
        view = finder.findRequiredView(source, R.id.btn_edit_password_submit, "method 'onClick'");
        view.setOnClickListener(new EditPasswordClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.mEtOldPassword = null;
        target.mEtNewPassword = null;
        target.mEtConfirmPassword = null;
    }
}
