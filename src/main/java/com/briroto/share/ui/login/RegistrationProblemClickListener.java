/*
 * Handles a tap on one questionnaire option. It sets up the options again, highlights the tapped
 * view, and, when the host is a RegistrationProblemActivity, records the answer under fieldKey and
 * moves on. A skip label jumps to step 3 and stores a "skip" marker, while any other label removes
 * the marker and goes to this listener's position.
 */
package com.briroto.share.ui.login;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briroto.share.R;
import com.briroto.share.utils.Logger;

class RegistrationProblemClickListener implements View.OnClickListener {

   final RegistrationProblemActivity problemActivity;
   final LinearLayout optionLayout;
   final int position;
   final Activity activity;
   final String fieldKey;

   RegistrationProblemClickListener(RegistrationProblemActivity problemActivity,
         LinearLayout optionLayout, int position, Activity activity, String fieldKey) {
      this.problemActivity = problemActivity;
      this.optionLayout = optionLayout;
      this.position = position;
      this.activity = activity;
      this.fieldKey = fieldKey;
   }

   @Override public void onClick(View v) {
      // Options are set up again before the tapped view is styled, so the highlight is applied
      // last.
      problemActivity.setupOptions(optionLayout, position, activity, fieldKey);
      problemActivity.setOptionStyle((TextView) v, android.R.color.white,
            R.drawable.calendar_text_current);
      if (activity instanceof RegistrationProblemActivity) {
         // The decision depends on the displayed label text matching one of the three skip
         // strings, not on the view's id.
         if (((TextView) v).getText().equals(activity.getString(R.string.reg_rg_problem_interest_skip)) || ((TextView)v).getText().equals(activity.getString(R.string.reg_rg_problem_community_skip)) || ((TextView)v).getText().equals(activity.getString(R.string.reg_rg_problem_class_skip))) {
            ((RegistrationProblemActivity) activity).nextStep(3);
            if (((TextView) v).getText().equals(activity.getString(R.string.reg_rg_problem_interest_skip))) {
               // Skipping interests stores "class_skip"; the community and class skips store
               // "skip".
               problemActivity.answers.put("skip", "class_skip");
            } else {
               problemActivity.answers.put("skip", "skip");
            }
         } else {
            problemActivity.answers.remove("skip");
            ((RegistrationProblemActivity) activity).nextStep(position);
         }
         // The tapped label is stored even for a skip; for example, skipping the class question
         // stores the class skip label under "class".
         problemActivity.answers.put(fieldKey, ((TextView) v).getText().toString());
         Logger.info(RegistrationProblemActivity.TAG, problemActivity.getAnswers().get("region"));
      }
   }
}
