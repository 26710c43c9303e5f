/*
 * Forwards a click on a bound view to OrdinaryUsersFragment.onClick, which takes no arguments;
 * DebouncingOnClickListener drops further clicks until its reset runs.
 */
package com.briroto.share.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrdinaryUsersClickListener extends DebouncingOnClickListener {
    final OrdinaryUsersFragment$$ViewBinder binder;
    final OrdinaryUsersFragment target;
    
    OrdinaryUsersClickListener(OrdinaryUsersFragment$$ViewBinder binder,
            OrdinaryUsersFragment target) {
        this.binder = binder;
        this.target = target;
    }
    
    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, so the fragment gets the same call from any view this
        // listener is attached to.
        target.onClick();
    }
}
