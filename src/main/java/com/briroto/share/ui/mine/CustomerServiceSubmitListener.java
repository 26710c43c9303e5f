/*
 * Passes each click of the customer service submit button to CustomerServiceCenterActivity.submit,
 * which checks the text and sends it.
 */
package com.briroto.share.ui.mine;

import android.view.View;

/**
 * The submit button of the customer service screen.
 */
class CustomerServiceSubmitListener implements View.OnClickListener {

    final CustomerServiceCenterActivity activity;

    CustomerServiceSubmitListener(CustomerServiceCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
