/*
 * Attaches PaidMemberFragment to its layout: bind looks up the status view, stores it and sets a
 * click listener made with this binder and the fragment, and unbind drops the field.
 */
package com.briroto.share.ui.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

/**
 * Binds the "membership state" view and wires it to the fragment's onClick.
 */
public class PaidMemberFragment$$ViewBinder<T extends PaidMemberFragment> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView stops with an error that quotes this text when the layout lacks the id.
        View view = (View) finder.findRequiredView(source, R.id.btn_paid_member_status, "field 'mMemberStatusView' and method 'onClick'");
        target.mMemberStatusView = view;
        view.setOnClickListener(new PaidMemberClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mMemberStatusView = null;
    }
}
