package com.briroto.share;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.briroto.share.callback.LoginViewCallback;
import com.briroto.share.network.request.VolleyHelper;
import com.briroto.share.stub.StubServer;
import com.briroto.share.ui.login.FormValidator;
import com.briroto.share.utils.PasswordUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Test helper: the backend stand-in, started once and pointed at by the app, and a bounded wait
 * that runs the main looper, where Volley delivers its replies.
 */
public final class Backend {
    /**
     * Shared by every test in the JVM: Backend starts it on first use and never stops it.
     */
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
        // commit, not apply, so the clear is written before the test goes on.
        App.getPreferences().edit().clear().commit();
        // Volley's queue delivers to a handler of the looper it was made on, which a later test's
        // main looper no longer runs: each test gets a fresh queue.
        VolleyHelper helper = VolleyHelper.getInstance();
        // Read by field name: renaming requestQueue in VolleyHelper breaks this and
        // waitForReplies.
        RequestQueue queue = ReflectionHelpers.getField(helper, "requestQueue");
        if (queue != null) {
            // Stopping it ends its worker threads, so no earlier test's request keeps running.
            queue.stop();
            ReflectionHelpers.setField(helper, "requestQueue", null);
        }
        App.getInstance().getSession().clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return server;
    }

    /**
     * Polls for up to 10 s and throws AssertionError after that. The condition is checked before
     * the looper runs, so one that is already true returns at once.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the reply");
            }
            // Runs the replies Volley has posted, then sleeps so its network threads can make
            // progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Waits until every request sent through Volley has had its reply handled: the queue drops a
     * request only after its callback ran on the main looper, and a callback that sends the next
     * request adds it first; the looper is run before each look. For a reply that changes nothing
     * a test could wait for.
     */
    public static void waitForReplies() throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            RequestQueue queue = ReflectionHelpers.getField(VolleyHelper.getInstance(), "requestQueue");
            if (queue == null) {
                return true;
            }
            // Volley locks this set on itself while adding and finishing requests, so it is read
            // under the same lock.
            Set<?> inFlight = ReflectionHelpers.getField(queue, "mCurrentRequests");
            synchronized (inFlight) {
                return inFlight.isEmpty();
            }
        });
    }

    /** Logs in through FormValidator, as the login screen does; 0 on success, else the error code. */
    public static int login(String phone, String password) throws Exception {
        // -1 means no reply yet: a failure code of -1 could not be told apart and would time out.
        final int[] result = {-1};
        FormValidator.getInstance().login("test", phone, PasswordUtils.encode(password), new LoginViewCallback() {
            @Override
            public void onLoginSuccess() {
                result[0] = 0;
            }

            @Override
            public void onLoginFailed(int errorCode) {
                result[0] = errorCode;
            }
        });
        waitFor(() -> result[0] != -1);
        return result[0];
    }

    /** Logs in as the seed user demo, who must get in. */
    public static void loginDemo() throws Exception {
        if (login("13800000000", "123456") != 0) {
            throw new AssertionError("demo could not log in");
        }
    }
}
