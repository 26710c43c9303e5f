package com.briroto.share.utils;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.pingplusplus.android.PingppLog;

/**
 * Starts the push and payment SDKs and stores the push client id that requests carry.
 */
public class SdkInitializer {

    public static void init(Context context) {
        PushManager pushManager = PushManager.getInstance();
        pushManager.initialize(context);
        // The client id is read right after initialize; whatever it returns at that moment is what
        // gets stored.
        PaymentPrefs.getInstance().setPushClientId(pushManager.getClientid(context));
        // Turns off the payment SDK's debug logging.
        PingppLog.DEBUG = false;
    }
}
