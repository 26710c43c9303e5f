/*
 * Checks NetworkRequester with no active network. A POST whose cache file already holds a reply is
 * answered from that file through onSuccess, and one with nothing cached ends in onError with code
 * 998. A @Before step removes the active network through Robolectric's ConnectivityManager shadow,
 * and the shared callback copies the outcome into single-slot arrays that the asserts read.
 */
package com.briroto.share.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.briroto.share.network.gsonbean.params.TeacherListParams;
import com.briroto.share.network.gsonbean.result.ResultTeacherGroup;
import com.briroto.share.utils.CacheHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequesterOfflineTest {
    /**
     * JUnit builds a new instance for each test, so these slots start as null and 0 in every test.
     */
    private final ResultTeacherGroup[] reply = new ResultTeacherGroup[1];
    private final int[] error = {0};
    private final ResponseCallback<ResultTeacherGroup> callback = new ResponseCallback<ResultTeacherGroup>() {
        @Override
        public void onSuccess(ResultTeacherGroup result) {
            reply[0] = result;
        }

        @Override
        public void onError(int errorCode) {
            error[0] = errorCode;
        }
    };

    @Before
    public void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the device reads as offline to code that asks the
        // ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private TeacherListParams params(int offset) {
        TeacherListParams params = new TeacherListParams("test");
        params.setOffset(offset);
        params.setLimit(30);
        // buildCachePath later combines this directory with the request body to name the cache
        // file.
        params.mCachePath = CacheHelper.getTeacherListCacheDir();
        return params;
    }

    @Test
    public void servesTheCachedReplyWithoutNetwork() {
        NetworkRequester<ResultTeacherGroup> requester = new NetworkRequester<>();
        TeacherListParams params = params(0);
        // The file is written at the exact path the requester computes for these params, so the
        // offline lookup finds it; the JSON holds one teacher.
        CacheHelper.writeFile(requester.buildCachePath(params.mCachePath, params.getBody()),
                "{\"status\":\"ok\",\"data\":[{\"teacher_id\":7}]}".getBytes());

        // A null return means no request object was built, and the cached reply has already
        // reached onSuccess, parsed, by the time fetchPost returns.
        assertNull(requester.fetchPost(params, ResultTeacherGroup.class, callback));
        assertEquals("ok", reply[0].status);
        assertEquals(1, reply[0].data.size());
    }

    @Test
    public void answers998WhenNothingIsCached() {
        // Offset 90 and no file written for it: the test expects onSuccess not to run and onError
        // to receive 998.
        new NetworkRequester<ResultTeacherGroup>().fetchPost(params(90), ResultTeacherGroup.class, callback);
        assertNull(reply[0]);
        assertEquals(998, error[0]);
    }
}
