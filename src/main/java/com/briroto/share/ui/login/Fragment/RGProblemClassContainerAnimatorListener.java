/*
 * Shows the class container and its icon when the second animation starts. It reaches the fragment
 * through the RGProblemClassAnimatorListener passed to its constructor, so it is used inside that
 * chain.
 */
package com.briroto.share.ui.login.Fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RGProblemClassContainerAnimatorListener extends AnimatorListenerAdapter {
  final RGProblemClassAnimatorListener mOuterListener;

  RGProblemClassContainerAnimatorListener(RGProblemClassAnimatorListener target) {
    mOuterListener = target;
  }

  @Override 
  public void onAnimationStart(Animator animation) {
    // Both views are made visible on start rather than on end, so they are on screen while the
    // animation plays.
    mOuterListener.mFragment.mClassContainer.setVisibility(View.VISIBLE);
    mOuterListener.mFragment.mIvClass.setVisibility(View.VISIBLE);
  }
}
