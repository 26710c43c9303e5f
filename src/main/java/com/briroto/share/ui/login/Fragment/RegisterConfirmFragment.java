/*
 * Second registration step: it collects a user name and a password typed twice, and checks them in
 * a fixed order that stops with one toast at the first failure. The next button runs onClick,
 * which validates the input and then calls requestRegister. That posts a registerUser request
 * whose response goes to RegisterConfirmCallback. The phone number and referral code are read by
 * id from the host activity. Hiding the fragment clears all three fields. Views are bound in
 * onCreateView and unbound in onDestroyView.
 */
package com.briroto.share.ui.login.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.network.gsonbean.params.RegisterParams;
import com.briroto.share.network.gsonbean.params.RegisterResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.utils.CustomToast;
import com.briroto.share.utils.PasswordUtils;

public class RegisterConfirmFragment extends BaseFragment {

    private static final String TAG = RegisterConfirmFragment.class.getSimpleName();
    /**
     * Set by buildRegisterParams to the PasswordUtils-encoded password, never to the plain typed
     * text.
     */
    String mPassword;
    /**
     * User name as last sent; like mPassword it is only written when request parameters are built.
     */
    String mUserName;
    /**
     * Host activity captured in onViewCreated and used for every toast in this class.
     */
    Activity mActivity;

    @Bind(R.id.et_username) EditText mEtUserName;
    @Bind(R.id.et_pas) EditText mEtUserPas;
    @Bind(R.id.et_confirm) EditText mEtUserPasConfirm;
    @Bind(R.id.btn_nextStep_two) Button mBtnNext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968674, container, false);
        // A tap on the root view outside the inputs goes to RegisterConfirmHideKeyboardListener.
        view.setOnClickListener(new RegisterConfirmHideKeyboardListener(this));
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the four view fields are null, so nothing may use them past
        // onDestroyView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Clearing on hide means that returning to this step always starts with empty fields;
        // nothing is cleared or restored when the fragment is shown again.
        if (hidden) {
            mEtUserName.getText().clear();
            mEtUserPas.getText().clear();
            mEtUserPasConfirm.getText().clear();
        }
    }

    @OnClick(R.id.btn_nextStep_two)
    public void onClick() {
        // A request, and the loading indicator, only start when every check passes.
        if (validateInput()) {
            requestRegister();
        }
    }

    /**
     * Checks run in this order and stop at the first failure, each with its own toast: empty name,
     * empty password, empty confirmation, mismatch, then format. For example, a filled name with
     * password "a1" and confirmation "a2" shows the mismatch toast, and the format check never
     * runs.
     */
    private boolean validateInput() {
        if (!FormValidator.getInstance().checkNotEmpty(mEtUserName)) {
            CustomToast.showToast(mActivity, getString(2131165428));
            return false;
        }
        if (!FormValidator.getInstance().checkNotEmpty(mEtUserPas)) {
            CustomToast.showToast(mActivity, getString(2131165429));
            return false;
        }
        if (!FormValidator.getInstance().checkNotEmpty(mEtUserPasConfirm)) {
            CustomToast.showToast(mActivity, getString(2131165430));
            return false;
        }
        // The comparison uses String.equals on getTrimmedText results, so it is case-sensitive.
        if (!FormValidator.getInstance().getTrimmedText(mEtUserPas).equals(FormValidator.getInstance().getTrimmedText(mEtUserPasConfirm))) {
            CustomToast.showToast(mActivity, getString(2131165255));
            return false;
        }
        // Only the confirmation is format-checked; it already equals the password at this point,
        // so the check covers both.
        if (!FormValidator.getInstance().checkPasswordFormat(mEtUserPasConfirm)) {
            CustomToast.showToast(mActivity, getString(2131165424));
            return false;
        }
        return true;
    }

    /**
     * Builds the request parameters and, as a side effect, stores the user name and encoded
     * password in the fields.
     */
    private RegisterParams buildRegisterParams() {
        RegisterParams registerParams = new RegisterParams(TAG, "registerUser");
        // phone number and referral code are read from the first registration step's views
        registerParams.mUserPhoneNumber = FormValidator.getInstance().getTrimmedText((EditText) getActivity().findViewById(R.id.activity_register_et_userPhoneNumber));
        registerParams.mRecommendNumber = FormValidator.getInstance().getTrimmedText((EditText) getActivity().findViewById(R.id.activity_register_et_referralCode));
        mUserName = FormValidator.getInstance().getTrimmedText(mEtUserName);
        registerParams.mUserName = mUserName;
        // The confirmation field is read here; after validation it equals the password.
        mPassword = PasswordUtils.encode(FormValidator.getInstance().getTrimmedText(mEtUserPasConfirm));
        registerParams.mPassword = mPassword;
        return registerParams;
    }

    private void requestRegister() {
        // showLoading from BaseFragment is called before the request is posted; nothing in this
        // class hides it.
        super.showLoading();
        NetworkRequester<RegisterResult> requester = new NetworkRequester<>();
        // buildRegisterParams runs at this point, so mUserName and mPassword are overwritten on
        // every attempt, even one that later fails.
        requester.fetchPost(buildRegisterParams(), RegisterResult.class, new RegisterConfirmCallback(this));
    }
}
