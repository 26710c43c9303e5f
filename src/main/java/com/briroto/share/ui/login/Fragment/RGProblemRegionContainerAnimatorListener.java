/*
 * Shows the region container and its icon when the second animation starts, reaching the fragment
 * through the RGProblemRegionAnimatorListener it was built with.
 */
package com.briroto.share.ui.login.Fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RGProblemRegionContainerAnimatorListener extends AnimatorListenerAdapter {
  final RGProblemRegionAnimatorListener mOuterListener;

  RGProblemRegionContainerAnimatorListener(RGProblemRegionAnimatorListener target) {
    mOuterListener = target;
  }

  @Override 
  public void onAnimationStart(Animator animation) {
    // Visibility is set on start, so both views are visible for the whole animation.
    mOuterListener.mFragment.mRegionContainer.setVisibility(View.VISIBLE);
    mOuterListener.mFragment.mIvRegion.setVisibility(View.VISIBLE);
  }
}
