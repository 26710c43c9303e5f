/*
 * Forwards a click on a bound view to PaidMemberFragment.onClick, with DebouncingOnClickListener
 * dropping further clicks until its reset runs.
 */
package com.briroto.share.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaidMemberClickListener extends DebouncingOnClickListener {
    final PaidMemberFragment$$ViewBinder binder;
    final PaidMemberFragment target;
    
    PaidMemberClickListener(PaidMemberFragment$$ViewBinder binder,
            PaidMemberFragment target) {
        this.binder = binder;
        this.target = target;
    }
    
    @Override
    public void doClick(View view) {
        // The clicked view is not passed on because the fragment's onClick takes no arguments.
        target.onClick();
    }
}
