package com.briroto.share;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.briroto.share.stub.StubServer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Test helper: the backend stand-in, started once and pointed at by the app, and a bounded wait
 * that runs the main looper, where Volley delivers its replies.
 */
public final class Backend {
    private static StubServer server;

    /**
     * Starts the stand-in once, points the app at it, logs out and lets debounced clicks through
     * again: App keeps its preferences and session, and ButterKnife its click switch, in statics
     * that outlive one test's application.
     */
    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = new StubServer();
            server.start();
        }
        System.setProperty("share.api.url", server.getBaseUrl());
        App.getPreferences().edit().clear().commit();
        App.getInstance().getSession().clear();
        // ButterKnife's debounced clicks stay off until a post re-enables them; a test that ends
        // right after such a click drops that post, so every later click would be ignored.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
        return server;
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the reply");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
