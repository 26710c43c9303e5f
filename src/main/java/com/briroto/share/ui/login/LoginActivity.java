/*
 * Routes all three buttons through one LoginActivityClickListener into onClick, which picks the
 * action by view id. Login first checks that the account and password are non-empty after
 * trimming, and shows a toast for the first one that is empty. It then shows loading and hands the
 * account and the encoded password to FormValidator. LoginActivityLoginCallback hides the loading
 * and either moves on or reports the error.
 */
package com.briroto.share.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.utils.CustomToast;
import com.briroto.share.utils.PasswordUtils;

/**
 * Login with a user name or phone number and a password, with links to register and to reset the
 * password.
 */
public class LoginActivity extends BaseActivity {

    static final String TAG = LoginActivity.class.getSimpleName();

    EditText mEtAccount;
    EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mEtAccount = (EditText) findViewById(R.id.login_et_account);
        mEtPassword = (EditText) findViewById(R.id.login_et_password);
        LoginActivityClickListener listener = new LoginActivityClickListener(this);
        findViewById(R.id.login_btn_login).setOnClickListener(listener);
        findViewById(R.id.login_tv_register).setOnClickListener(listener);
        findViewById(R.id.login_tv_forget).setOnClickListener(listener);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn_login:
                login();
                break;
            case R.id.login_tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_tv_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            default:
                break;
        }
    }

    private void login() {
        FormValidator validator = FormValidator.getInstance();
        if (!validator.checkNotEmpty(mEtAccount)) {
            CustomToast.showToast(this, getString(R.string.login_account_empty));
            return;
        }
        // The same trimmed text is checked and sent, so a password typed with spaces at either end
        // is used without them.
        if (!validator.checkNotEmpty(mEtPassword)) {
            CustomToast.showToast(this, getString(R.string.register_password_empty));
            return;
        }
        // Loading is shown only after both checks pass; the callback must hide it on both success
        // and failure.
        showLoading();
        validator.login(TAG, validator.getTrimmedText(mEtAccount),
                PasswordUtils.encode(validator.getTrimmedText(mEtPassword)), new LoginActivityLoginCallback(this));
    }
}
