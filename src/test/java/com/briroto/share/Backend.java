package com.briroto.share;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.briroto.share.network.request.VolleyHelper;
import com.briroto.share.stub.StubServer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Test helper: the backend stand-in, started once and pointed at by the app, and a bounded wait
 * that runs the main looper, where Volley delivers its replies.
 */
public final class Backend {
    private static StubServer server;

    /**
     * Starts the stand-in once, points the app at it and logs out: App keeps its preferences and
     * session in statics that outlive one test's application.
     */
    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = new StubServer();
            server.start();
        }
        System.setProperty("share.api.url", server.getBaseUrl());
        App.getPreferences().edit().clear().commit();
        App.getInstance().getSession().clear();
        freshRequestQueue();
        return server;
    }

    /**
     * Volley holds back a request while another with its cache key is in flight, and every POST
     * here has the same key (one URL): a reply that an ended test never took would hold back every
     * later request. Each test gets a new queue.
     */
    private static void freshRequestQueue() throws Exception {
        Field field = VolleyHelper.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        RequestQueue queue = (RequestQueue) field.get(VolleyHelper.getInstance());
        if (queue != null) {
            queue.stop();
            field.set(VolleyHelper.getInstance(), null);
        }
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
