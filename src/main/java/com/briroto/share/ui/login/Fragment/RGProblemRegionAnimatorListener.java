/*
 * Chains two reveal animations for RGProblemRegionFragment. When the first starts, the scroll view
 * becomes visible and the RegistrationProblemActivity host animates the region container and icon.
 * RGProblemRegionContainerAnimatorListener then shows those views as that second animation begins.
 */
package com.briroto.share.ui.login.Fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.briroto.share.ui.login.RegistrationProblemActivity;

class RGProblemRegionAnimatorListener extends AnimatorListenerAdapter {
  final RGProblemRegionFragment mFragment;

  RGProblemRegionAnimatorListener(RGProblemRegionFragment target) {
    mFragment = target;
  }

  @Override 
  public void onAnimationStart(Animator animation) {
    // The cast below uses the fragment's stored mActivity, while the activity argument comes from
    // getActivity(); both must refer to the RegistrationProblemActivity host.
    mFragment.mScrollView.setVisibility(View.VISIBLE);
    ((RegistrationProblemActivity) mFragment.mActivity).showWithAnimation(mFragment.mRegionContainer,  mFragment.mIvRegion, new RGProblemRegionContainerAnimatorListener(this), mFragment.getActivity());
  }
}
