/*
 * Holds the two password-reset fragments in one container and switches between them by hiding and
 * showing, never replacing. onCreate adds the phone step only on a fresh start, because after
 * recreation the fragment manager restores the fragments itself. showStep moves forward. The back
 * key moves back from step 1 and otherwise leaves the screen.
 */
package com.briroto.share.ui.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.ui.login.Fragment.ForgetPasConfirmFragment;
import com.briroto.share.ui.login.Fragment.ForgetPasNextFragment;

/**
 * Password reset in two steps: phone and code, then the new password. Step 1 stays attached
 * (hidden) because step 2 reads its phone field.
 */
public class ForgetActivity extends BaseActivity {

    private static final String TAG_NEXT = "forget_next";
    private static final String TAG_CONFIRM = "forget_confirm";

    /**
     * Holds 0 or 1, the value last passed to showStep; it starts at 0 and is not saved across
     * recreation.
     */
    int mStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.forget_container, new ForgetPasNextFragment(), TAG_NEXT)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (mStep == 1) {
            showStep(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 0 shows the phone step, 1 the new-password step; the second is added on first use.
     */
    public void showStep(int step) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment next = manager.findFragmentByTag(TAG_NEXT);
        Fragment confirm = manager.findFragmentByTag(TAG_CONFIRM);
        FragmentTransaction transaction = manager.beginTransaction();
        if (step == 1) {
            // Needs the phone step to exist under TAG_NEXT; hide is handed whatever
            // findFragmentByTag returned.
            transaction.hide(next);
            if (confirm == null) {
                transaction.add(R.id.forget_container, new ForgetPasConfirmFragment(), TAG_CONFIRM);
            } else {
                transaction.show(confirm);
            }
        } else {
            if (confirm != null) {
                transaction.hide(confirm);
            }
            transaction.show(next);
        }
        transaction.commit();
        // The step is recorded as soon as the transaction is queued, but commit applies it later
        // on the main thread, so the screen may change a moment after this.
        mStep = step;
    }
}
