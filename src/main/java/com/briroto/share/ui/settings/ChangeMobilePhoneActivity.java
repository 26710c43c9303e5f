package com.briroto.share.ui.settings;

import android.os.Bundle;

import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;

/**
 * Hosts the phone change: UnbindingMobilePhoneFragment first, then BindingMobilePhoneFragment to
 * confirm. It closes with RESULT_OK once the server has taken the new number.
 */
public class ChangeMobilePhoneActivity extends BaseActivity {
    private static final String TAG_UNBINDING = "unbinding";
    private static final String TAG_BINDING = "binding";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_phone);
        // On recreation the manager restores the first step itself, and adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.phone_container, new UnbindingMobilePhoneFragment(), TAG_UNBINDING)
                    .commit();
        }
    }

    /**
     * The first step stays alive under the second one, which sends the change through it.
     */
    void showBindingStep(String newPhone) {
        // Hide rather than replace, so the first step survives to send the change. Back pops the
        // second step and shows the first again.
        getSupportFragmentManager().beginTransaction()
                .hide(getSupportFragmentManager().findFragmentByTag(TAG_UNBINDING))
                .add(R.id.phone_container, BindingMobilePhoneFragment.newInstance(newPhone), TAG_BINDING)
                .addToBackStack(null)
                .commit();
    }

    /**
     * This relies on the first step still being attached, which holds because it is only hidden.
     */
    void bindPhoneNumber() {
        ((UnbindingMobilePhoneFragment) getSupportFragmentManager().findFragmentByTag(TAG_UNBINDING))
                .bindPhoneNumber();
    }
}
