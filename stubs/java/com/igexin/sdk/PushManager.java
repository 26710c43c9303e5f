/*
 * Stand-in for the Getui push SDK's PushManager (not served by any registry). It hands out a
 * client id that stays the same for the install, and remembers the alias bound to it.
 * deliverForceOffline stands in for the push delivery of the "logged in elsewhere" notice.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("getui_stub", Context.MODE_PRIVATE);
    }

    public void initialize(Context context) {
        if (!prefs(context).contains("clientid")) {
            prefs(context).edit().putString("clientid", UUID.randomUUID().toString().replace("-", "")).commit();
        }
    }

    public String getClientid(Context context) {
        return prefs(context).getString("clientid", null);
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    /** Stands in for the push delivery: the forced-offline notice reaches the app as its broadcast. */
    public void deliverForceOffline(Context context) {
        String pkg = context.getPackageName();
        context.sendBroadcast(new Intent(pkg + ".broadcast.action.FORCE_OFFLINE").setPackage(pkg));
    }
}
