package com.briroto.share;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.briroto.share.network.request.VolleyHelper;
import com.briroto.share.stub.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/**
 * Test helper: the backend stand-in, started once and pointed at by the app, and a bounded wait
 * that runs the main looper, where Volley delivers its replies.
 */
public final class Backend {
    private static StubServer server;

    /**
     * Starts the stand-in once, points the app at it, gives Volley a fresh queue and logs out:
     * App keeps its preferences and session in statics that outlive one test's application. It
     * also lets ButterKnife's debounced
     * click listeners take taps again: a tap turns them off until a posted runnable runs, and a
     * test that ends before the main looper runs it would leave every later tap ignored.
     */
    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = new StubServer();
            server.start();
        }
        System.setProperty("share.api.url", server.getBaseUrl());
        App.getPreferences().edit().clear().commit();
        // Volley's queue delivers to a handler of the looper it was made on, which a later test's
        // main looper no longer runs: each test gets a fresh queue.
        VolleyHelper helper = VolleyHelper.getInstance();
        RequestQueue queue = ReflectionHelpers.getField(helper, "requestQueue");
        if (queue != null) {
            queue.stop();
            ReflectionHelpers.setField(helper, "requestQueue", null);
        }
        App.getInstance().getSession().clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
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
