/*
 * First registration step: the user enters a phone number, requests an activation code and submits
 * it. The get-code view validates the phone and posts sendUserVCode. Its callback starts a
 * countdown that mHandler draws on the get-code view. The next button checks the phone and a
 * 6-character code, then posts verifyUserVCode; on success, its callback moves the
 * RegisterActivity host to step 1. All bound views share one onClick(View) that switches on the
 * view id.
 */
package com.briroto.share.ui.login.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.network.gsonbean.params.SendVerificationCodeParams;
import com.briroto.share.network.gsonbean.params.VerifyVerificationParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.utils.CustomToast;

public class RegisterFirstFragment extends BaseFragment {

    private static final String TAG = RegisterFirstFragment.class.getSimpleName();
    /**
     * Created with the fragment, before any view exists. RegisterFirstSendCodeCallback hands it to
     * the countdown, and its handleMessage skips ticks once getActivity() is null.
     */
    Handler mHandler = new RegisterFirstCountdownHandler(this);
    /**
     * Set in onViewCreated. Toasts, phone checks and the callbacks' error messages all use it, so
     * it must be set before any click.
     */
    Activity mActivity;

    @Bind(R.id.activity_register_et_userPhoneNumber)
    EditText mPhoneNumber;
    @Bind(R.id.activity_register_et_userVerification)
    EditText mVerificationCode;
    @Bind(R.id.activity_register_et_referralCode)
    EditText mReferralCode;
    @Bind(R.id.activity_register_tv_getPhoneVerification)
    TextView mGetVerificationCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968623, container, false);
        ButterKnife.bind(this, view);
        // A tap on the root view outside the inputs goes to RegisterFirstHideKeyboardListener.
        view.setOnClickListener(new RegisterFirstHideKeyboardListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mActivity = getActivity();
    }

    /**
     * Four ids share this handler, but only the get-code view and the next button act; clicks on
     * the code and referral fields fall to default.
     */
    @OnClick({R.id.activity_register_tv_getPhoneVerification, R.id.activity_register_btn_nextStep, R.id.activity_register_et_userVerification, R.id.activity_register_et_referralCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_register_tv_getPhoneVerification: {
                validatePhoneAndSendCode();
            }
            break;
            case R.id.activity_register_btn_nextStep: {
                validateVerificationInput();
            }
            break;
            default:
                break;
        }
    }

    //验证手机号
    private void validatePhoneAndSendCode() {
        if (FormValidator.getInstance().checkPhoneNumber(mPhoneNumber, mActivity)) {
            // The previous code is cleared before a new one is requested, so the field is empty
            // while the new code is on its way.
            mVerificationCode.getText().clear();
            requestSendCode();
        }
    }

    private void validateVerificationInput() {
        if (FormValidator.getInstance().checkPhoneNumber(mPhoneNumber, mActivity)) {
            if (FormValidator.getInstance().checkNotEmpty(mVerificationCode)) {
                // getTrimmedText's result must be exactly 6 characters long: "12345" or "1234567"
                // shows the length toast. An empty field fails the earlier check and shows the
                // other toast instead.
                if (FormValidator.getInstance().getTrimmedText(mVerificationCode).length() == 6) {
                    submitVerificationCode();
                } else {
                    CustomToast.showToast(mActivity, getString(2131165529));
                }
            } else {
                CustomToast.showToast(mActivity, getString(2131165314));
            }
        }
    }

    //提交验证码
    private void submitVerificationCode() {
        requestVerifyCode();
    }

    private SendVerificationCodeParams buildSendCodeParams() {
        SendVerificationCodeParams params = new SendVerificationCodeParams(TAG, "sendUserVCode");
        // Both builders set vcode_type to activation and read the phone from the same field, so
        // the verify request names the number that received the code.
        params.setVcode_type("activation");
        params.setPhone_num(FormValidator.getInstance().getTrimmedText(mPhoneNumber));
        return params;
    }

    private VerifyVerificationParams buildVerifyCodeParams() {
        VerifyVerificationParams params = new VerifyVerificationParams(TAG, "verifyUserVCode");
        params.setVcode_type("activation");
        params.setPhone_num(FormValidator.getInstance().getTrimmedText(mPhoneNumber));
        params.setVcode(FormValidator.getInstance().getTrimmedText(mVerificationCode));
        return params;
    }

    /**
     * Each request uses a new NetworkRequester and reads the fields at the moment it is sent.
     */
    private void requestSendCode() {
        NetworkRequester<CommonResult> requester = new NetworkRequester<>();
        requester.fetchPost(buildSendCodeParams(), CommonResult.class, new RegisterFirstSendCodeCallback(this));
    }

    /**
     * The response goes to RegisterFirstVerifyCodeCallback, which clears the code field on any
     * failure.
     */
    private void requestVerifyCode() {
        NetworkRequester<CommonResult> requester = new NetworkRequester<>();
        requester.fetchPost(buildVerifyCodeParams(), CommonResult.class, new RegisterFirstVerifyCodeCallback(this));
    }
}
