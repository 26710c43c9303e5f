/*
 * Checks that the application Robolectric creates from the manifest has set up its statics and
 * libraries: App exposes itself, its preferences and its session, Fresco's image pipeline exists,
 * and a push client id has been fetched and stored in PaymentPrefs. It then builds a logout
 * request body and checks that it carries that same client id, along with the action and the app
 * and OS versions.
 */
package com.briroto.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Build;

import com.briroto.share.network.gsonbean.params.LogoutParams;
import com.briroto.share.utils.DeviceInfo;
import com.briroto.share.utils.PaymentPrefs;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestSetsUpSessionSdksAndClientId() {
        // Robolectric creates this application and runs its onCreate before the test method, so
        // everything checked below was set up at start-up.
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getAppContext());
        assertNotNull(Fresco.getImagePipeline());
        assertNotNull(App.getPreferences());
        assertNotNull(app.getSession());

        String clientId = PushManager.getInstance().getClientid(app);
        assertFalse(clientId.isEmpty());
        assertEquals(clientId, PaymentPrefs.getInstance().getPushClientId());
        JsonObject body = JsonParser.parseString(new LogoutParams("test", "userLogout").getBody()).getAsJsonObject();
        assertEquals(clientId, body.get("clientid").getAsString());
        assertEquals("userLogout", body.get("action").getAsString());
        assertEquals("Android_" + DeviceInfo.getVersionNameOrEmpty(app), body.get("appver").getAsString());
        assertEquals(Build.VERSION.RELEASE, body.get("osver").getAsString());
    }
}
