/*
 * Attaches OrdinaryUsersFragment to its layout: bind looks up the open view, stores it and sets a
 * click listener made with this binder and the fragment, and unbind drops the field.
 */
package com.briroto.share.ui.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

/**
 * Binds the "open membership" view and wires it to the fragment's onClick.
 */
public class OrdinaryUsersFragment$$ViewBinder<T extends OrdinaryUsersFragment> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView stops with an error that quotes this text when the layout lacks the id.
        View view = (View) finder.findRequiredView(source, R.id.btn_ordinary_users_open, "field 'mOpenMemberView' and method 'onClick'");
        target.mOpenMemberView = view;
        view.setOnClickListener(new OrdinaryUsersClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mOpenMemberView = null;
    }
}
