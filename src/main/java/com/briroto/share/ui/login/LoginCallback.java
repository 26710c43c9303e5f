/*
 * Handles the login response. A result with status "ok" is stored in the session, the username and
 * password are saved to PaymentPrefs, auto-login is turned on, and success is reported to the view
 * callback. Any other outcome reports a failure code: the error's ret is passed through, 999 means
 * a null result, 900 means no session, and otherwise the server's errorCode is used.
 */
package com.briroto.share.ui.login;

import com.briroto.share.App;
import com.briroto.share.UserManager;
import com.briroto.share.callback.LoginViewCallback;
import com.briroto.share.network.gsonbean.result.LoginResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.PaymentPrefs;

class LoginCallback implements ResponseCallback<LoginResult> {

   final LoginViewCallback callback;
   final FormValidator loginHelper;
   /**
    * Held only so they can be saved after a successful login.
    */
   final String username;
   final String password;

   LoginCallback(FormValidator loginHelper, LoginViewCallback callback, String username, String password) {
      this.loginHelper = loginHelper;
      this.callback = callback;
      this.username = username;
      this.password = password;
   }

   @Override
   public void onError(int ret) {
      Logger.error("LoginUtils", "----->login onError: " + ret);
      callback.onLoginFailed(ret);
   }

   @Override
   public void onSuccess(LoginResult loginResult) {
      Logger.info("LoginUtils", "----->login onResponse");
      if (loginResult == null) {
         callback.onLoginFailed(999);
         return;
      }
      // Calling equalsIgnoreCase on the literal sends a null status to the failure branch; "OK"
      // also counts as success.
      if ("ok".equalsIgnoreCase(loginResult.status)) {
         UserManager userManager = App.getInstance().getSession();
         if(userManager==null){
            Logger.error("LoginUtils","----->userManager null");
            callback.onLoginFailed(900);
            return ;
         }
         // The session gets the result before prefs are written and before the view is told of
         // success.
         userManager.setLoginResult(loginResult);
         /** store account and password **/
         final PaymentPrefs prefs = PaymentPrefs.getInstance();
         prefs.saveCredentials(username, password);
         prefs.setAutoLogin(true);
         callback.onLoginSuccess();
      } else {
         callback.onLoginFailed(loginResult.errorCode);
      }
   }
}
