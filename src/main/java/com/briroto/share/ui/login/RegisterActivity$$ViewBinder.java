/*
 * Finds the back and policy views as required and gives each its own click listener, built from
 * this binder and the activity. unbind has nothing to clear, because bind assigns no fields.
 */
package com.briroto.share.ui.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.register_tv_back, "method 'onClick'");
        view.setOnClickListener(new RegisterBackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.register_tv_policy, "method 'onClick'");
        view.setOnClickListener(new RegisterPolicyClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
