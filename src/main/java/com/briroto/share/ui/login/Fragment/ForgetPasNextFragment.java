/*
 * Runs the first step of a password reset: it sends a verification code to a phone number and then
 * checks the code the user types in. Both clicks reach onClick, which picks a path by view id.
 * Each path validates input, builds a params object with vcode_type "forgot_pwd", and posts it
 * through a new NetworkRequester with a callback that holds this fragment. The activity reference
 * is set in onViewCreated and is needed by the phone check and the toasts.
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

public class ForgetPasNextFragment extends BaseFragment {

   private static final String TAG = ForgetPasNextFragment.class.getSimpleName();
   Activity activity;

   @Bind(R.id.et_phone_number) EditText mEtPhoneNumber;
   @Bind(R.id.et_verification_code) EditText mEtVerificationCode;
   @Bind(R.id.tv_get_verification_code) TextView mTvGetVerificationCode;

   /**
    * Made with this fragment when the fragment is constructed; nothing in this file posts to it.
    */
   Handler handler = new ForgetPasNextCountdownHandler(this);

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_forget_password_next, container, false);
      ButterKnife.bind(this, view);
      return view;
   }

   @Override public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      activity = getActivity();
   }

   @Override public void onDestroyView() {
      super.onDestroyView();
      ButterKnife.unbind(this);
   }

   /**
    * Only the two bound ids are handled; any other id falls through the switch and does nothing.
    */
   @OnClick({ R.id.tv_get_verification_code, R.id.next }) public void onClick(View v) {
      switch (v.getId()) {
         case R.id.tv_get_verification_code:
            sendCodeClicked();
            break;
         case R.id.next:
            verifyCodeClicked();
            break;
      }
   }

   private void sendCodeClicked() {
      // When the phone is invalid nothing else happens here; any feedback comes from isValidPhone,
      // which gets the activity.
      if (FormValidator.getInstance().isValidPhone(mEtPhoneNumber, activity)) {
         // Clears the old code so it cannot be submitted together with a newly requested one.
         mEtVerificationCode.getText().clear();
         requestSendCode();
      }
   }

   /**
    * Checks run in order: the phone is valid, the code is not empty, and the code is exactly six
    * characters long. For example, "12345" has length 5, so the field is cleared and
    * reg_code_incorrect is shown, while "123456" goes on to requestVerifyCode.
    */
   private void verifyCodeClicked() {
      if (FormValidator.getInstance().isValidPhone(mEtPhoneNumber, activity)) {
         if (FormValidator.getInstance().isNotEmpty(mEtVerificationCode)) {
            if (FormValidator.getInstance().getText(mEtVerificationCode).length() == 6) {
               requestVerifyCode();
            } else {
               mEtVerificationCode.getText().clear();
               CustomToast.showToast(activity, getString(R.string.reg_code_incorrect));
            }
         } else {
            CustomToast.showToast(activity, getString(R.string.reg_verification_incorrect));
         }
      }
   }

   private SendVerificationCodeParams buildSendCodeParams() {
      // TAG and the action name "sendUserVCode" go into the params constructor; the phone is read
      // at the moment of the click.
      SendVerificationCodeParams params = new SendVerificationCodeParams(TAG, "sendUserVCode");
      params.setVcode_type("forgot_pwd");
      params.setPhone_num(FormValidator.getInstance().getText(mEtPhoneNumber));
      return params;
   }

   private VerifyVerificationParams buildVerifyCodeParams() {
      VerifyVerificationParams params = new VerifyVerificationParams(TAG, "verifyUserVCode");
      params.setVcode_type("forgot_pwd");
      params.setPhone_num(FormValidator.getInstance().getText(mEtPhoneNumber));
      // The phone and code are both read when verify is clicked, so the phone field's current text
      // is what is checked, even if it changed after the code was sent.
      params.setVcode(FormValidator.getInstance().getText(mEtVerificationCode));
      return params;
   }

   private void requestSendCode() {
      NetworkRequester requester = new NetworkRequester<CommonResult>();
      requester.fetchPost(buildSendCodeParams(), CommonResult.class, new ForgetPasNextSendCodeCallback(this));
   }

   /**
    * Same request pattern as requestSendCode, but the result goes to ForgetPasNextCallback.
    */
   private void requestVerifyCode() {
      NetworkRequester requester = new NetworkRequester<CommonResult>();
      requester.fetchPost(buildVerifyCodeParams(), CommonResult.class, new ForgetPasNextCallback(this));
   }
}
