/*
 * Checks three password inputs and posts a change request. ButterKnife fills the fields in
 * onCreate and routes the submit tap to onClick. onClick trims each input, stops with a toast on
 * an empty input or a mismatch, and otherwise posts the session's user id with both passwords;
 * EditPasswordCallback takes the reply.
 */
package com.briroto.share.ui.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.gsonbean.params.EditPasswordParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.PasswordUtils;
import com.briroto.share.utils.ToastUtils;

/**
 * Changes the password: the old one, the new one twice; both go out hashed.
 */
public class EditPasswordActivity extends BaseActivity {
    private static final String TAG = EditPasswordActivity.class.getSimpleName();

    EditPasswordActivity activity;

    @Bind(R.id.et_old_password)
    EditText mEtOldPassword;
    @Bind(R.id.et_new_password)
    EditText mEtNewPassword;
    @Bind(R.id.et_confirm_password)
    EditText mEtConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds this activity, set before the layout.
        activity = this;
        setContentView(R.layout.activity_edit_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick(R.id.btn_edit_password_submit)
    void onClick() {
        // Trimming makes "  abc " and "abc" the same password, for the empty check, the match and
        // the hash alike.
        String oldPassword = mEtOldPassword.getText().toString().trim();
        String newPassword = mEtNewPassword.getText().toString().trim();
        String confirm = mEtConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirm)) {
            ToastUtils.showToast(this, R.string.register_password_empty);
            return;
        }
        // The confirmation is only compared here; it is not sent.
        if (!newPassword.equals(confirm)) {
            ToastUtils.showToast(this, R.string.register_password_mismatch);
            return;
        }
        // "editPassword" names the request, and the user id comes from the current session.
        EditPasswordParams params = new EditPasswordParams(TAG, "editPassword");
        params.mUserId = App.getInstance().getSession().getUserId();
        params.mOldPassword = PasswordUtils.encode(oldPassword);
        params.mNewPassword = PasswordUtils.encode(newPassword);
        Logger.info(TAG, "----->editPassword");
        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new EditPasswordCallback(this));
    }
}
