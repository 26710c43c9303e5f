package com.briroto.share.callback;

/**
 * Told how a login attempt ended.
 */
public interface LoginViewCallback {
    void onLoginSuccess();

    /**
     * errorCode is passed on as the failed login reported it.
     */
    void onLoginFailed(int errorCode);
}
