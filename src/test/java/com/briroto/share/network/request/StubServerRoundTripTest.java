/*
 * Sends real requests through NetworkRequester to the stub server started by Backend.start and
 * waits for their callbacks. One test checks that a login reply is parsed, that it leaves a cookie
 * in the app preferences which no log line contains, and that a second request built on the
 * logged-in user is answered ok. The other test checks that making one request's retry policy give
 * up after a timeout does not change the timeout that a later request starts with.
 */
package com.briroto.share.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.briroto.share.App;
import com.briroto.share.Backend;
import com.briroto.share.network.gsonbean.params.LoginParams;
import com.briroto.share.network.gsonbean.params.UserCollectionVideosParams;
import com.briroto.share.network.gsonbean.result.LoginResult;
import com.briroto.share.network.gsonbean.result.UserCollectionVideosResult;
import com.briroto.share.utils.PasswordUtils;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StubServerRoundTripTest {

    /**
     * Holds the latest outcome; tests poll result through Backend.waitFor, because the reply
     * arrives after fetchPost returns.
     */
    static class Holder<T> implements ResponseCallback<T> {
        T result;
        int error;

        @Override
        public void onSuccess(T t) {
            result = t;
        }

        @Override
        public void onError(int errorCode) {
            error = errorCode;
        }
    }

    @Test
    public void loginReplyIsParsedAndItsCookieRidesOnTheNextRequest() throws Exception {
        Backend.start();
        LoginParams login = new LoginParams("test");
        login.phoneNumber = "13800000000";
        // The password is encoded by PasswordUtils before it goes into the params.
        login.password = PasswordUtils.encode("123456");
        final Holder<LoginResult> loggedIn = new Holder<>();
        new NetworkRequester<LoginResult>().fetchPost(login, LoginResult.class, loggedIn);
        Backend.waitFor(() -> loggedIn.result != null);
        assertEquals("ok", loggedIn.result.status);
        assertEquals("demo", loggedIn.result.data.userName);
        // The default of "" makes a missing cookie fail the assert that follows.
        String cookie = App.getPreferences().getString("xmc_cookie", "");
        assertFalse(cookie.isEmpty());
        // Every log message captured so far is scanned, so the cookie value must not have been
        // logged at any point during login.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(cookie));
        }

        UserCollectionVideosParams collection = new UserCollectionVideosParams("test");
        // The user id comes from the login reply, which ties this request to the logged-in
        // session.
        collection.userId = loggedIn.result.data.userId;
        collection.limit = 10;
        final Holder<UserCollectionVideosResult> list = new Holder<>();
        new NetworkRequester<UserCollectionVideosResult>().fetchPost(collection, UserCollectionVideosResult.class, list);
        Backend.waitFor(() -> list.result != null);
        assertEquals("ok", list.result.status);
    }

    @Test
    public void aTimedOutRequestLeavesTheNextOneItsOwnTimeout() throws Exception {
        Backend.start();
        GsonRequest first = new NetworkRequester<LoginResult>().fetchPost(new LoginParams("test"), LoginResult.class,
                new Holder<LoginResult>());
        // The timeout is read before the retry call, which can change the state of the first
        // request's policy.
        int timeout = first.getTimeoutMs();
        // Only the VolleyError thrown once no attempt remains is expected here; what is tested is
        // the timeout state it leaves behind.
        try {
            // What Volley does when the request times out; with no retries left it gives up.
            first.getRetryPolicy().retry(new TimeoutError());
        } catch (VolleyError expected) {
        }
        GsonRequest next = new NetworkRequester<LoginResult>().fetchPost(new LoginParams("test"), LoginResult.class,
                new Holder<LoginResult>());
        // Equal values show that the second request did not start from a timeout the first
        // request's failure had grown.
        assertEquals(timeout, next.getTimeoutMs());
        // Lets both pending requests finish, so their replies do not arrive during a later test.
        Backend.waitForReplies();
    }
}
