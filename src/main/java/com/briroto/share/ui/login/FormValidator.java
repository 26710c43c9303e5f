package com.briroto.share.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.callback.LoginViewCallback;
import com.briroto.share.network.gsonbean.params.LoginParams;
import com.briroto.share.network.gsonbean.params.LogoutParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.gsonbean.result.LoginResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.CustomToast;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.PaymentPrefs;

/**
 * Login, auto-login and logout, plus the input checks and the "get code" countdown shared by the
 * register, forgot-password and phone screens.
 */
public class FormValidator {

    /**
     * LogoutCallback logs under this same tag.
     */
    private static final String TAG = "LoginUtils";
    /**
     * Seconds of the verification-code countdown; one tick a second down to 0.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * volatile with the double check in getInstance, so no thread sees a partly built instance.
     * The lock is taken only while instance is still null.
     */
    private static volatile FormValidator instance;

    private FormValidator() {
    }

    public static FormValidator getInstance() {
        if (instance == null) {
            synchronized (FormValidator.class) {
                if (instance == null) {
                    instance = new FormValidator();
                }
            }
        }
        return instance;
    }

    /**
     * Logs in with a user name or an 11-digit phone number; the password is already encoded.
     */
    public void login(String tag, String account, String password, LoginViewCallback callback) {
        Logger.info(TAG, "----->login: " + account);
        LoginParams params = new LoginParams(tag);
        // An account of 1 followed by 10 digits goes as phoneNumber; "12345678901" is a phone
        // number, "user1" is a user name.
        if (isPhoneNumber(account)) {
            params.phoneNumber = account;
        } else {
            params.userName = account;
        }
        params.password = password;
        NetworkRequester<LoginResult> requester = new NetworkRequester<>();
        // LoginCallback gets the account and the encoded password along with the view callback.
        requester.fetchPost(params, LoginResult.class, new LoginCallback(this, callback, account, password));
    }

    /**
     * Logs in again with the saved account and password; without them (or with auto-login off)
     * the callback is told the session timed out (701).
     */
    public void autoLogin(String tag, LoginViewCallback callback) {
        PaymentPrefs prefs = PaymentPrefs.getInstance();
        String username = prefs.getUsername();
        String password = prefs.getPassword();
        if (!prefs.isAutoLogin() || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            Logger.info(TAG, "----->autoLogin: no saved login");
            callback.onLoginFailed(701);
            return;
        }
        login(tag, username, password, callback);
    }

    /**
     * Tells the server, then forgets the user, the saved password and the auto-login flag.
     */
    public void logout() {
        Logger.info(TAG, "----->logout");
        LogoutParams params = new LogoutParams(TAG, "userLogout");
        // The user id is read before the session is cleared below; clearing first would send the
        // id of no one.
        params.mUserId = App.getInstance().getSession().getUserId();
        NetworkRequester<CommonResult> requester = new NetworkRequester<>();
        requester.fetchPost(params, CommonResult.class, new LogoutCallback());
        // Cleared without waiting for the reply, so the local logout happens even if the request
        // fails.
        App.getInstance().getSession().clear();
        PaymentPrefs prefs = PaymentPrefs.getInstance();
        prefs.clearPassword();
        prefs.setAutoLogin(false);
    }

    /**
     * Sends what with arg1 = 60, 59, ... 0, one a second.
     */
    public void startCountdown(Handler handler, int what) {
        // 61 messages queued at once: i = 0 sends 60 now, i = 60 sends 0 after 60 000 ms.
        // handler.removeMessages(what) drops the pending ones.
        for (int i = 0; i <= COUNTDOWN_SECONDS; i++) {
            handler.sendMessageDelayed(handler.obtainMessage(what, COUNTDOWN_SECONDS - i, 0), i * 1000L);
        }
    }

    public void updateCountdownButton(TextView button, boolean enabled, String text, int backgroundRes,
            int textColor, Activity activity) {
        // Clickable follows enabled, so a disabled button ignores taps.
        button.setEnabled(enabled);
        button.setClickable(enabled);
        button.setText(text);
        button.setBackgroundResource(backgroundRes);
        button.setTextColor(textColor);
    }

    public String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public String getText(EditText editText) {
        return getTrimmedText(editText);
    }

    /**
     * An 11-digit mainland mobile number; toasts and returns false otherwise.
     */
    public boolean checkPhoneNumber(EditText editText, Context context) {
        // Trimmed first, so spaces around the number do not fail it.
        String phone = getTrimmedText(editText);
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast(context, context.getString(R.string.login_phone_empty));
            return false;
        }
        if (!isPhoneNumber(phone)) {
            CustomToast.showToast(context, context.getString(R.string.login_phone_invalid));
            return false;
        }
        return true;
    }

    public boolean isValidPhone(EditText editText, Context context) {
        return checkPhoneNumber(editText, context);
    }

    public boolean checkNotEmpty(EditText editText) {
        return !TextUtils.isEmpty(getTrimmedText(editText));
    }

    public boolean isNotEmpty(EditText editText) {
        return checkNotEmpty(editText);
    }

    /**
     * 6 to 16 letters or digits.
     */
    public boolean checkPasswordFormat(EditText editText) {
        // Checked after trimming: " abc123 " passes. "abc12" (5) and 17 characters fail, and so
        // does any symbol.
        return getTrimmedText(editText).matches("[A-Za-z0-9]{6,16}");
    }

    public boolean isValidPassword(EditText editText) {
        return checkPasswordFormat(editText);
    }

    private boolean isPhoneNumber(String text) {
        // Null gives false. matches() needs the whole string, so a leading "+" or inner spaces
        // fail.
        return text != null && text.matches("1\\d{10}");
    }
}
