/*
 * Sets up process-wide state when the application starts: onCreate initializes Fresco, stores the
 * application context, then initialize fills the static instance and preferences, builds the user
 * session and runs the SDK setup. The static getters hand these to the rest of the app, so they
 * are only meaningful after onCreate has run. The two cookie helpers share one preferences entry:
 * saveSessionCookie writes it from response headers and addSessionCookie puts it back into request
 * headers.
 */
package com.briroto.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.briroto.share.broadcast.CommonErrorReceiver;
import com.briroto.share.broadcast.ForceOfflineBroadCastReceiver;
import com.briroto.share.utils.ImagePipelineHolder;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.SdkInitializer;

import java.util.Map;

public class App extends MultiDexApplication {
    private static App instance;
    private static Context appContext;
    private static SharedPreferences preferences;
    private UserManager session;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    private void initialize() {
        // The first Application object to get here keeps the static slot, while the session is
        // rebuilt on every call.
        if (instance == null) {
            instance = this;
        }
        session = new UserManager();
        if (preferences == null) {
            preferences = getSharedPreferences("com.briroto.share", Context.MODE_PRIVATE);
        }
        Logger.setEnabled(false);
        Logger.setLevel(Log.VERBOSE);
        SdkInitializer.init(this);
    }

    /**
     * Keeps only the text before the first semicolon of the Set-Cookie header, so "sid=abc;
     * Path=/" is stored as "sid=abc". A missing header or an empty value leaves the stored cookie
     * as it was.
     */
    public final void saveSessionCookie(Map<String, String> responseHeaders) {
        if (responseHeaders != null && responseHeaders.containsKey("Set-Cookie")) {
            String realCookie, cookie = responseHeaders.get("Set-Cookie");
            if (cookie.length() > 0) {
                realCookie = cookie.split(";")[0];
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("xmc_cookie", realCookie);
                editor.apply();
                Logger.info("App", "----->saveSessionCookie");
            }
        }
    }

    /**
     * Puts the stored cookie first in the Cookie header and joins any existing value with "; ", so
     * stored "sid=abc" and existing "a=1" give "sid=abc; a=1". With nothing stored the headers are
     * left alone; headers must not be null.
     */
    public final void addSessionCookie(Map<String, String> headers) {
        String sessionCookie = preferences.getString("xmc_cookie", "");
        if (sessionCookie.length() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(sessionCookie);
            if (headers.containsKey("Cookie")) {
                builder.append("; ");
                builder.append(headers.get("Cookie"));
            }
            headers.put("Cookie", builder.toString());
            Logger.info("App", "----->addSessionCookie: " + builder.toString());
        }
    }

    public UserManager getSession() {
        return session;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化
        Fresco.initialize(this, ImagePipelineHolder.getImagePipeline(this));
        appContext = this;
        // AppConfig reads App.getContext() when it loads, so the static instance set in initialize
        // must be in place before that class is first used.
        initialize();
        // Implicit broadcasts no longer reach manifest receivers: the global reply codes
        // (701/702/703) and the forced-offline notice get receivers registered here.
        registerAppReceiver(new CommonErrorReceiver(), "com.briroto.share.broadcast.action.COMMON_ERROR");
        registerAppReceiver(new ForceOfflineBroadCastReceiver(), "com.briroto.share.broadcast.action.FORCE_OFFLINE");
    }

    /**
     * On API 33 and later the receiver is registered as not exported, so broadcasts from other
     * apps do not reach it; older versions lack that flag and use the two-argument call.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, String action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(action));
        }
    }
}
