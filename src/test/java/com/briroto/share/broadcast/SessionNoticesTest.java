/*
 * Exercises how the app reacts to server error codes and push notices. A 701 reply or broadcast
 * reaches CommonErrorReceiver, which logs in again with the saved credentials and resends the
 * parked request, or shows the expiry dialog when that login fails. A 703 shows a maintenance
 * dialog, a forced-offline push logs the user out, and minute ticks feed the usage heartbeat. Each
 * test starts from Backend.start and resets the two once-a-minute timestamps. Effects are read
 * from the stub server's log of served actions, from shown dialogs and from started activities.
 */
package com.briroto.share.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briroto.share.App;
import com.briroto.share.Backend;
import com.briroto.share.MainActivity;
import com.briroto.share.R;
import com.briroto.share.network.request.VolleyHelper;
import com.briroto.share.stub.StubServer;
import com.briroto.share.ui.login.StartActivity;
import com.briroto.share.ui.settings.APPNotificationActivity;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.PasswordUtils;
import com.briroto.share.utils.PaymentPrefs;
import com.igexin.sdk.PushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * Session expiry (701), maintenance (703), the forced-offline push notice and the usage heartbeat,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionNoticesTest {
    /**
     * This is the seed user that loginDemo signs in as. saveLogin stores it, so an auto-login
     * signs in as that user.
     */
    private static final String DEMO_PHONE = "13800000000";
    /**
     * CommonErrorReceiver reacts to this broadcast. Tests send it with a common_error_code extra
     * to start the 701 handling without a server reply.
     */
    private static final String COMMON_ERROR = "com.briroto.share.broadcast.action.COMMON_ERROR";

    /**
     * The server is started once per run and its log keeps growing across tests, so counts here
     * are compared against values read before each action.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Auto-login and resending run at most once a minute: forget the last ones.
        setStatic(CommonErrorReceiver.class, "lastAutoLoginTime", 0L);
        setStatic(VolleyHelper.class, "lastRetryTime", 0L);
    }

    /**
     * Writes a static field by reflection, whatever its access modifier, which is how the throttle
     * timestamps are reset.
     */
    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Counts how often the stub server has served this action since the run began, not since this
     * test began.
     */
    private int count(String action) {
        return Collections.frequency(server.served(), action);
    }

    /**
     * Stores the phone with the encoded password and turns auto-login on, which the 701 handling
     * reads when it logs in again. With a wrong password, that login fails.
     */
    private void saveLogin(String password) {
        PaymentPrefs.getInstance().saveCredentials(DEMO_PHONE, PasswordUtils.encode(password));
        PaymentPrefs.getInstance().setAutoLogin(true);
    }

    /** Opens the notification list the way the main screen's menu does. */
    private APPNotificationActivity openNotifications() {
        // The host activity catches the intent openNotifications starts, so the list opens exactly
        // as the app opens it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySkipUtils.getInstance().openNotifications(host);
        return Robolectric.buildActivity(APPNotificationActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Starts the app from the launcher with a saved login: it logs in and opens the main screen. */
    private MainActivity launchLoggedIn() throws Exception {
        saveLogin("123456");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // StartActivity finishes after it has logged in and started the next screen. The next
        // started intent must name MainActivity, or the saved login did not work.
        Backend.waitFor(start::isFinishing);
        Intent main = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Taps a dialog button; the dialog runs its listener from the main looper. */
    private static void tap(android.app.AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling here makes the listener's effects, such as a started activity, visible to the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the dialog with this message and returns it. */
    private static android.app.AlertDialog waitDialog(int messageRes) throws Exception {
        String message = RuntimeEnvironment.getApplication().getString(messageRes);
        // The dialog is matched by its message text, because another dialog may be the latest
        // before the right one shows. The latest dialog is read again on each poll, since a new
        // one can replace it in between.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && message.equals(((TextView) ShadowDialog.getLatestDialog()
                        .findViewById(android.R.id.message)).getText().toString()));
        return (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void sessionTimeoutLogsInAgainAndResendsTheParkedRequest() throws Exception {
        saveLogin("123456");
        int logins = count("userLogin");
        int lists = count("getUserMessage");
        APPNotificationActivity screen = openNotifications();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.notification_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Backend.start left the session empty, so the first list request is answered as expired.
        // One login follows and the parked request is sent again, so userLogin goes up by 1 and
        // getUserMessage by 2, and the session then holds user 1000.
        assertEquals(logins + 1, count("userLogin"));
        assertEquals(lists + 2, count("getUserMessage"));
        assertEquals(1000, App.getInstance().getSession().getUserId());
    }

    @Test
    public void failedReloginShowsTheExpiryDialogWhoseButtonsLogOut() throws Exception {
        // With a wrong password the relogin fails and the expiry dialog shows. Its positive button
        // sends the user to the start screen and turns auto-login off.
        saveLogin("wrong-password");
        APPNotificationActivity screen = openNotifications();
        tap(waitDialog(R.string.common_error_session_time_out), DialogInterface.BUTTON_POSITIVE);
        Intent start = shadowOf(screen).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertFalse(PaymentPrefs.getInstance().isAutoLogin());

        // The timestamp is cleared again so the second round is allowed its own relogin, which
        // also fails. This time the negative button finishes the screen, and auto-login is still
        // turned off.
        setStatic(CommonErrorReceiver.class, "lastAutoLoginTime", 0L);
        saveLogin("wrong-password");
        APPNotificationActivity again = openNotifications();
        tap(waitDialog(R.string.common_error_session_time_out), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(again.isFinishing());
        assertFalse(PaymentPrefs.getInstance().isAutoLogin());
    }

    @Test
    public void maintenanceAndForcedOfflineNoticesShowTheirDialogs() throws Exception {
        // failNext makes the next getUserMessage reply carry code 703.
        server.failNext("getUserMessage", 703);
        APPNotificationActivity screen = openNotifications();
        tap(waitDialog(R.string.common_error_server_maintaining), DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());

        // The forced-offline part needs a logged-in main screen, since its dialog's button must
        // log out and leave from there.
        MainActivity main = launchLoggedIn();
        PushManager.getInstance().deliverForceOffline(app);
        tap(waitDialog(R.string.init_force_offline), DialogInterface.BUTTON_POSITIVE);
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertFalse(App.getInstance().getSession().isLoggedIn());
        assertFalse(PaymentPrefs.getInstance().isAutoLogin());
    }

    @Test
    public void a701WithinAMinuteOfTheLastAutoLoginClearsTheParkedRequestInsteadOfLoggingIn() throws Exception {
        saveLogin("123456");
        // This broadcast logs in and sets lastAutoLoginTime to now, so the 701 below falls within
        // the same minute.
        app.sendBroadcast(new Intent(COMMON_ERROR).putExtra("common_error_code", 701));
        Backend.waitFor(() -> App.getInstance().getSession().isLoggedIn() && !CommonErrorReceiver.autoLoginInProgress);
        int logins = count("userLogin");
        int lists = count("getUserMessage");

        server.failNext("getUserMessage", 701);
        openNotifications();
        // Waiting for the list request to be served and then for every reply to be handled gives
        // the receiver its full chance to log in before the count is checked.
        Backend.waitFor(() -> count("getUserMessage") > lists);
        Backend.waitForReplies();
        assertEquals(logins, count("userLogin"));

        // With the timestamp cleared, this 701 may log in again. The request the throttled 701
        // parked should then be gone.
        setStatic(CommonErrorReceiver.class, "lastAutoLoginTime", 0L);
        app.sendBroadcast(new Intent(COMMON_ERROR).putExtra("common_error_code", 701));
        Backend.waitFor(() -> count("userLogin") == logins + 1 && !CommonErrorReceiver.autoLoginInProgress);
        Backend.waitForReplies();
        // lists + 1 counts only the one list request that failed with 701: it was dropped, not
        // resent after this second login.
        assertEquals(lists + 1, count("getUserMessage"));
    }

    @Test
    public void aThrottled701DoesNotPushBackTheNextAutoLogin() throws Exception {
        saveLogin("123456");
        // The last auto-login was 59 s ago: this 701 is throttled, the next one 1.5 s later is not.
        setStatic(CommonErrorReceiver.class, "lastAutoLoginTime", System.currentTimeMillis() - 59000L);
        int logins = count("userLogin");
        app.sendBroadcast(new Intent(COMMON_ERROR).putExtra("common_error_code", 701));
        // Idling handles the first broadcast now, 59 s after the set timestamp, so it is
        // throttled. The 1.5 s sleep then moves the clock to 60.5 s, past the minute, for the
        // second one.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1500);
        app.sendBroadcast(new Intent(COMMON_ERROR).putExtra("common_error_code", 701));
        Backend.waitFor(() -> App.getInstance().getSession().isLoggedIn() && !CommonErrorReceiver.autoLoginInProgress);
        // Exactly one login is expected. Had the throttled 701 moved lastAutoLoginTime to its own
        // time, the second 701 would fall inside the minute and no login would happen.
        assertEquals(logins + 1, count("userLogin"));
    }

    @Test
    public void everyFifthMinuteTickOnTheMainScreenSendsTheHeartbeat() throws Exception {
        // The heartbeat needs a logged-in user on the main screen. usageSeconds(1000) reads the
        // usage the server holds for user 1000.
        launchLoggedIn();
        long used = server.usageSeconds(1000);
        int beats = count("userHeartbeat");

        // Five ticks, one a minute, reach the fifth-minute heartbeat: 5 × 60 = 300 seconds are
        // added and one userHeartbeat is sent.
        for (int i = 0; i < 5; i++) {
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            shadowOf(Looper.getMainLooper()).idle();
        }
        Backend.waitFor(() -> server.usageSeconds(1000) == used + 300);
        assertEquals(beats + 1, count("userHeartbeat"));

        // In the background five ticks count nothing and send nothing.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        // Making IMPORTANCE_CACHED the only running process makes the app appear to be in the
        // background when ActivityManager is asked.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        for (int i = 0; i < 5; i++) {
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Nothing else is awaited here, so waiting for replies ensures any heartbeat that was sent
        // has been served before the count is checked.
        Backend.waitForReplies();
        assertEquals(beats + 1, count("userHeartbeat"));
    }
}
