/*
 * Runs the second step of a password reset: it takes a new password twice, checks it, and posts a
 * forgotPassword request. A click on confirm runs validateInput, which shows one toast for the
 * first check that fails. Only when every check passes does requestReset build the params and post
 * them with a ForgetPasConfirmCallback holding this fragment. The phone number is not part of this
 * fragment's layout; it is read from the host activity's et_phone_number view, so that view must
 * be reachable from the activity when confirm is clicked.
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
import com.briroto.share.network.gsonbean.params.ForgetPasParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.utils.CustomToast;
import com.briroto.share.utils.DigestUtils;

public class ForgetPasConfirmFragment extends BaseFragment {

   private static final String TAG = ForgetPasConfirmFragment.class.getSimpleName();
   /**
    * Set in onViewCreated and used for toasts and the phone lookup; it is null before that.
    */
   Activity activity;

   @Bind(R.id.et_password) EditText mEtNewPassword;
   @Bind(R.id.et_confirm_password) EditText mEtConfirmPassword;
   @Bind(R.id.confirm) Button mConfirm;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_forget_password_confirm, container, false);
      // Fills the @Bind fields from this view; onDestroyView unbinds them again.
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
    * Checks run in order: the new password is not empty, the confirm password is not empty, both
    * texts are equal, and the confirm text passes isValidPassword. For example, a filled new
    * password with an empty confirm field shows reg_confirm_password_empty and returns false.
    */
   private boolean validateInput() {
      if (FormValidator.getInstance().isNotEmpty(mEtNewPassword)) {
         if (FormValidator.getInstance().isNotEmpty(mEtConfirmPassword)) {
            if (FormValidator.getInstance().getText(mEtNewPassword).equals(FormValidator.getInstance().getText(mEtConfirmPassword))) {
               // The two texts are already equal here, so checking the confirm field checks both.
               if (FormValidator.getInstance().isValidPassword(mEtConfirmPassword)) {
                  return true;
               } else {
                  CustomToast.showToast(activity, getString(R.string.reg_password_inncorrect));
               }
            } else {
               CustomToast.showToast(activity, getString(R.string.reg_confirm_password_mismatch));
            }
         } else {
            CustomToast.showToast(activity, getString(R.string.reg_confirm_password_empty));
         }
      } else {
         CustomToast.showToast(activity, getString(R.string.reg_new_password_empty));
      }
      return false;
   }

   @OnClick(R.id.confirm) public void onClick() {
      if (validateInput()) requestReset();
   }

   private ForgetPasParams buildForgetParams() {
      ForgetPasParams params = new ForgetPasParams(TAG, "forgotPassword");
      // The lookup goes through the activity, not this fragment's view, and uses the same id that
      // ForgetPasNextFragment binds for its phone field.
      params.mPhoneNumber =
            FormValidator.getInstance().getText((EditText) activity.findViewById(R.id.et_phone_number));
      // The confirm text goes through DigestUtils.sha256Base64 before it is set, so the raw typed
      // text is not what the params carry.
      params.mNewPassword = DigestUtils.sha256Base64(FormValidator.getInstance().getText(mEtConfirmPassword));
      return params;
   }

   private void requestReset() {
      // A new requester is made for each request; the result is parsed as CommonResult.
      NetworkRequester requester = new NetworkRequester<CommonResult>();
      requester.fetchPost(buildForgetParams(), CommonResult.class,
            new ForgetPasConfirmCallback(this));
   }
}
