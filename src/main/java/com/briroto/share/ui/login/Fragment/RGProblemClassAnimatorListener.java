/*
 * Chains two reveal animations for RGProblemClassFragment. When the first animation starts, mClass
 * becomes visible and the RegistrationProblemActivity host is asked to animate the class container
 * and icon. RGProblemClassContainerAnimatorListener shows those two views as that second animation
 * begins.
 */
package com.briroto.share.ui.login.Fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.briroto.share.ui.login.RegistrationProblemActivity;

class RGProblemClassAnimatorListener extends AnimatorListenerAdapter {
  final RGProblemClassFragment mFragment;

  RGProblemClassAnimatorListener(RGProblemClassFragment target) {
    mFragment = target;
  }

  @Override 
  public void onAnimationStart(Animator animation) {
    // The host is cast to RegistrationProblemActivity, so any other host activity throws
    // ClassCastException here.
    mFragment.mClass.setVisibility(View.VISIBLE);
    ((RegistrationProblemActivity) mFragment.getActivity()).showWithAnimation(mFragment.mClassContainer, mFragment.mIvClass, new RGProblemClassContainerAnimatorListener(this), mFragment.getActivity());
  }
}
