/*
 * Runs the first step of the phone change and later sends the change itself. The get-code tap
 * checks the new number and asks the server for a code of type change_phone. The next tap checks
 * both numbers and a six-digit code and asks the server to verify it, and VerifyCodeCallback takes
 * the reply. bindPhoneNumber reads both numbers back from this fragment's fields, so its view must
 * still be bound when the confirm step calls it.
 */
package com.briroto.share.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.network.gsonbean.params.BindPhoneNumberParams;
import com.briroto.share.network.gsonbean.params.SendVerificationCodeParams;
import com.briroto.share.network.gsonbean.params.VerifyVerificationParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

/**
 * First step of the phone change: the old and the new number and a code sent to the new number.
 * Once the code checks out the host shows the confirm step; the change itself is sent from here.
 */
public class UnbindingMobilePhoneFragment extends BaseFragment {
    private static final String TAG = UnbindingMobilePhoneFragment.class.getSimpleName();
    /**
     * Sent as the code type in both the send request and the verify request.
     */
    private static final String VCODE_TYPE = "change_phone";

    /**
     * The host, captured in onViewCreated; goToNextStep casts it to ChangeMobilePhoneActivity.
     */
    Activity activity;
    /**
     * Made fresh for each view in onViewCreated and cleared of what-17 messages in onDestroyView.
     */
    VerificationCountdownHandler countdownHandler;

    @Bind(R.id.et_old_phone_number)
    EditText mEtOldPhoneNumber;
    @Bind(R.id.et_new_phone_number)
    EditText mEtNewPhoneNumber;
    @Bind(R.id.et_phone_verification_code)
    EditText mEtVerificationCode;
    @Bind(R.id.tv_get_verification_code)
    TextView mTvGetVerificationCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_unbinding_mobile_phone, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity = getActivity();
        countdownHandler = new VerificationCountdownHandler(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Queued messages with what code 17 are removed before the views unbind, so none of them
        // is handled afterwards.
        countdownHandler.removeMessages(17);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_phone_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                sendCode();
                break;
            case R.id.btn_phone_next:
                verifyCode();
                break;
        }
    }

    private void sendCode() {
        // Only the new number is checked here, because the code request sends only that number.
        if (!FormValidator.getInstance().isValidPhone(mEtNewPhoneNumber, activity)) {
            return;
        }
        SendVerificationCodeParams params = new SendVerificationCodeParams(TAG, "sendUserVCode");
        params.setPhone_num(FormValidator.getInstance().getTrimmedText(mEtNewPhoneNumber));
        params.setVcode_type(VCODE_TYPE);
        Logger.info(TAG, "----->sendUserVCode");
        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class,
                new SendVerificationCodeCallback(this));
    }

    private void verifyCode() {
        // Both numbers must pass the phone check before the code is looked at.
        if (!FormValidator.getInstance().isValidPhone(mEtOldPhoneNumber, activity)
                || !FormValidator.getInstance().isValidPhone(mEtNewPhoneNumber, activity)) {
            return;
        }
        String code = FormValidator.getInstance().getTrimmedText(mEtVerificationCode);
        // An empty code gets one message and any other length but six gets another; for example
        // "12345" fails the length check.
        if (code.isEmpty()) {
            ToastUtils.showToast(activity, R.string.reg_verification_incorrect);
            return;
        }
        if (code.length() != 6) {
            ToastUtils.showToast(activity, R.string.reg_code_incorrect);
            return;
        }
        VerifyVerificationParams params = new VerifyVerificationParams(TAG, "verifyUserVCode");
        // The code is verified against the new number, the one it was sent to.
        params.setPhone_num(FormValidator.getInstance().getTrimmedText(mEtNewPhoneNumber));
        params.setVcode(code);
        params.setVcode_type(VCODE_TYPE);
        Logger.info(TAG, "----->verifyUserVCode");
        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new VerifyCodeCallback(this));
    }

    /**
     * The code is verified: the host shows the confirm step for the new number.
     */
    void goToNextStep() {
        ((ChangeMobilePhoneActivity) activity).showBindingStep(
                FormValidator.getInstance().getTrimmedText(mEtNewPhoneNumber));
    }

    /**
     * Sends the change; ChangePhoneCallback saves the new number and closes the host with RESULT_OK.
     */
    void bindPhoneNumber() {
        BindPhoneNumberParams params = new BindPhoneNumberParams(TAG, "bindPhoneNumber");
        params.mUserId = App.getInstance().getSession().getUserId();
        // Both numbers are read from the fields when the request is sent. The host hides this
        // fragment rather than removing it while the confirm step shows, which keeps these fields
        // bound.
        params.mOldPhoneNumber = FormValidator.getInstance().getTrimmedText(mEtOldPhoneNumber);
        params.mNewPhoneNumber = FormValidator.getInstance().getTrimmedText(mEtNewPhoneNumber);
        Logger.info(TAG, "----->bindPhoneNumber");
        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new ChangePhoneCallback(this));
    }
}
