/*
 * Passes each checked change of the plan RadioGroup to selectPlan with the button id unchanged,
 * which the screen reads as plan index plus one.
 */
package com.briroto.share.ui.mine;

import android.widget.RadioGroup;

/**
 * Tells the payment screen which plan is checked.
 */
class PaymentPlanChangeListener implements RadioGroup.OnCheckedChangeListener {

    final PaymentDetailsActivity activity;

    PaymentPlanChangeListener(PaymentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.selectPlan(checkedId);
    }
}
