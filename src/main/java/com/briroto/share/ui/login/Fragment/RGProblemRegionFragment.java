/*
 * Inflates the region question and binds its views. It hands the option list to
 * RegistrationProblemActivity to be filled and wired as question 2 under the key "region". It then
 * starts the activity's fade-in with an animator listener that belongs to this fragment. Hosted by
 * any other activity, the fragment sets up no options and runs no animation. onDestroyView clears
 * running animations before unbinding, so no animation keeps touching views after they are
 * released.
 */
package com.briroto.share.ui.login.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.ui.login.RegistrationProblemActivity;

/**
 * Second question of the registration questionnaire: the region. Its views start hidden and are
 * revealed by the enter animation.
 */
public class RGProblemRegionFragment extends BaseFragment {

    private View rootView;
    Activity mActivity;
    @Bind(R.id.rg_region_scroll) View mScrollView;
    @Bind(R.id.rg_region_icon) ImageView mIvRegion;
    @Bind(R.id.rg_region_container) LinearLayout mRegionContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rg_problem_region, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for the instanceof check below and passed on as the activity the options work with.
        mActivity = getActivity();
        mIvRegion.setImageResource(R.drawable.icon_no_class);
        if (mActivity instanceof RegistrationProblemActivity) {
            ((RegistrationProblemActivity) mActivity).setupOptions(mRegionContainer, 2, mActivity, "region");
            ((RegistrationProblemActivity) mActivity).playEnterAnimation(rootView,
                    new RGProblemRegionAnimatorListener(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRegionContainer.clearAnimation();
        mIvRegion.clearAnimation();
        rootView.clearAnimation();
        ButterKnife.unbind(this);
    }
}
