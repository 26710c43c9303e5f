/*
 * Shows the class question of the registration questionnaire. Once the view exists, it sets the
 * no-class icon. When the host is a RegistrationProblemActivity, it asks that activity to fill
 * mContainer with options for position 1 under the key "class", and to play its enter animation on
 * the root view with an RGProblemClassAnimatorListener. onDestroyView stops animations before it
 * unbinds.
 */
package com.briroto.share.ui.login.Fragment;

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

public class RGProblemClassFragment extends BaseFragment {

   /**
    * Kept so onDestroyView can clear the animation started on it in onViewCreated.
    */
   private View rootView;
   @Bind(R.id.iv_class) ImageView mIvClass;
   @Bind(R.id.container) LinearLayout mContainer;
   @Bind(R.id.class_container) LinearLayout mClassContainer;
   @Bind(R.id.goto_class) LinearLayout mClass;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = inflater.inflate(R.layout.fragment_is_loop_problem_class, container, false);
      ButterKnife.bind(this, rootView);
      return rootView;
   }

   @Override public void onDestroyView() {
      super.onDestroyView();
      // Animations are cleared before unbind, because unbind nulls these fields.
      mClassContainer.clearAnimation();
      mIvClass.clearAnimation();
      rootView.clearAnimation();
      ButterKnife.unbind(this);
   }

   @Override public void onViewCreated(View view, Bundle savedInstanceState) {
      mIvClass.setImageResource(R.drawable.icon_no_class);
      // Both instanceof checks make the setup and the animation skip silently under any other
      // host.
      if (getActivity() instanceof RegistrationProblemActivity) {
         ((RegistrationProblemActivity) getActivity()).setupOptions(mContainer, 1, getActivity(),
               "class");
      }
      if (getActivity() instanceof RegistrationProblemActivity) {
         ((RegistrationProblemActivity) getActivity()).playEnterAnimation(rootView,
               new RGProblemClassAnimatorListener(this));
      }
   }
}
