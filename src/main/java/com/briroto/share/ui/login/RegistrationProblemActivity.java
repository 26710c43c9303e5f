package com.briroto.share.ui.login;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.gsonbean.params.RPParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.login.Fragment.RGProblemClassFragment;
import com.briroto.share.ui.login.Fragment.RGProblemRegionFragment;
import com.briroto.share.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Questionnaire shown once after registering: the child's class (grade), then the region. Each
 * answer is a tap on an option; a skip option ends it early. The answers are sent with action
 * "registrationProblem" and the main screen opens.
 */
public class RegistrationProblemActivity extends BaseActivity {

    static final String TAG = RegistrationProblemActivity.class.getSimpleName();

    /**
     * answerOf reads the keys "class" and "region". A value equal to a skip string is sent as
     * null.
     */
    public Map<String, String> answers = new HashMap<>();
    Handler mHandler = new Handler();
    /**
     * Stops a second send when another option is tapped before the screen closes.
     */
    boolean mSubmitted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_problem);
        // On recreation the fragment manager restores whichever question was showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rg_problem_container, new RGProblemClassFragment())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a send that is still pending, so submitAnswers never runs on a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public Map<String, String> getAnswers() {
        return answers;
    }

    /**
     * Fills an empty option list from the question's options (1 = class, 2 = region), then gives
     * every option the unselected look and a click listener.
     */
    public void setupOptions(LinearLayout options, int position, Activity activity, String key) {
        // Only an empty list is filled. Options already in the layout, or a repeat call, are only
        // restyled and rewired.
        if (options.getChildCount() == 0) {
            // Every position other than 1 gets the region options.
            int arrayRes = position == 1 ? R.array.reg_rg_problem_class_options : R.array.reg_rg_problem_region_options;
            // This is 10dp in pixels for the screen density, for example 30 px at density 3.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            for (String text : getResources().getStringArray(arrayRes)) {
                TextView option = new TextView(this);
                option.setText(text);
                option.setPadding(padding, padding, padding, padding);
                options.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // Every option goes back to the unselected look, including one that was chosen before.
        for (int i = 0; i < options.getChildCount(); i++) {
            View child = options.getChildAt(i);
            // Children that are not TextViews get no look and no listener.
            if (child instanceof TextView) {
                setOptionStyle((TextView) child, R.color.gray_text_register_color, android.R.color.transparent);
                child.setOnClickListener(new RegistrationProblemClickListener(this, options, position, activity, key));
            }
        }
    }

    public void setOptionStyle(TextView option, int colorRes, int drawableRes) {
        option.setTextColor(getResources().getColor(colorRes));
        option.setBackgroundResource(drawableRes);
    }

    /**
     * 1: the class was answered, show the region question; 2 (region answered) or 3 (skipped):
     * send the answers. The send is posted because the click listener stores the answer after
     * calling this.
     */
    public void nextStep(int step) {
        Logger.info(TAG, "----->nextStep: " + step);
        if (step == 1) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rg_problem_container, new RGProblemRegionFragment())
                    .commit();
        } else if (!mSubmitted) {
            mSubmitted = true;
            // Posting the send lets the current click finish storing its answer before the answers
            // are read.
            mHandler.post(new RegistrationProblemSubmitTask(this));
        }
    }

    void submitAnswers() {
        RPParams params = new RPParams(TAG, "registrationProblem");
        params.mUserId = App.getInstance().getSession().getUserId();
        params.mChildrenGrade = answerOf("class");
        params.mChildrenDistrict = answerOf("region");
        Logger.info(TAG, "----->submitAnswers: " + answers);
        // RegistrationProblemCallback hides this on both success and error.
        showLoading();
        NetworkRequester<CommonResult> requester = new NetworkRequester<>();
        requester.fetchPost(params, CommonResult.class, new RegistrationProblemCallback(this));
    }

    /**
     * The answer stored under key, or null when it is missing or a skip option.
     */
    private String answerOf(String key) {
        String answer = answers.get(key);
        // A skip option is sent as null instead of its text.
        if (answer == null || answer.equals(getString(R.string.reg_rg_problem_interest_skip))
                || answer.equals(getString(R.string.reg_rg_problem_community_skip))
                || answer.equals(getString(R.string.reg_rg_problem_class_skip))) {
            return null;
        }
        return answer;
    }

    /**
     * Fades the question in; the listener's onAnimationStart reveals its content.
     */
    public void playEnterAnimation(View root, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(root, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Slides the options in from the right while the icon fades in.
     */
    public void showWithAnimation(View container, View icon, Animator.AnimatorListener listener, Activity activity) {
        // Starting one screen width to the right puts the options just off screen before they
        // slide in.
        float width = activity.getResources().getDisplayMetrics().widthPixels;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(container, "translationX", width, 0f),
                ObjectAnimator.ofFloat(icon, "alpha", 0f, 1f));
        set.setDuration(300);
        set.addListener(listener);
        set.start();
    }
}
