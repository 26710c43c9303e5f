/*
 * Holds the two registration fragments in one container and moves between them with showStep.
 * showStep hides one fragment and shows or adds the other in a single transaction, then records
 * the step in mStep. The first fragment is added only on a fresh start, because a restored
 * activity gets its fragments back from the fragment manager. The back key steps from 1 to 0 and
 * otherwise closes the screen.
 */
package com.briroto.share.ui.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.ui.login.Fragment.RegisterConfirmFragment;
import com.briroto.share.ui.login.Fragment.RegisterFirstFragment;
import com.briroto.share.utils.ActivitySkipUtils;

/**
 * Registration in two steps: phone and code, then name and password. The steps are hidden and
 * shown, never replaced, because step 2 reads step 1's phone and referral fields.
 */
public class RegisterActivity extends BaseActivity {

    private static final String TAG_FIRST = "register_first";
    private static final String TAG_CONFIRM = "register_confirm";

    int mStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binds the back and policy views to onClick; the binding is undone in onDestroy before
        // the superclass is torn down.
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.register_container, new RegisterFirstFragment(), TAG_FIRST)
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick({R.id.register_tv_back, R.id.register_tv_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_tv_back:
                // Goes through onBackPressed, so the back view returns from step 1 to step 0 just
                // as the back key does.
                onBackPressed();
                break;
            case R.id.register_tv_policy:
                ActivitySkipUtils.getInstance().openServicePolicy(this);
                break;
            default:
                break;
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
     * 0 shows the phone step, 1 the name and password step; the confirm step is added on first use.
     */
    public void showStep(int step) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment first = manager.findFragmentByTag(TAG_FIRST);
        Fragment confirm = manager.findFragmentByTag(TAG_CONFIRM);
        FragmentTransaction transaction = manager.beginTransaction();
        if (step == 1) {
            // Needs the first fragment to exist under TAG_FIRST, which onCreate or a restore
            // provides.
            transaction.hide(first);
            if (confirm == null) {
                // Added only once and reused after that, so what the user typed in step 2 stays
                // there when they go back and forward again.
                transaction.add(R.id.register_container, new RegisterConfirmFragment(), TAG_CONFIRM);
            } else {
                transaction.show(confirm);
            }
        } else {
            if (confirm != null) {
                transaction.hide(confirm);
            }
            transaction.show(first);
        }
        transaction.commit();
        // Recorded as soon as the transaction is queued; commit applies the change later on the
        // main thread.
        mStep = step;
    }
}
