/*
 * Forwards a debounced click to PaymentDetailsActivity.onClick(View) and passes the clicked view
 * through unchanged.
 */
package com.briroto.share.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class PaymentDetailsOpenListener extends DebouncingOnClickListener {
    final PaymentDetailsActivity$$ViewBinder binder;
    final PaymentDetailsActivity target;
    
    PaymentDetailsOpenListener(PaymentDetailsActivity$$ViewBinder binder,
            PaymentDetailsActivity target) {
        this.binder = binder;
        this.target = target;
    }
    
    @Override
    public void doClick(View view) {
        // The view argument goes through unchanged, so one activity method receives clicks from
        // every view bound to this listener.
        target.onClick(view);
    }
}
