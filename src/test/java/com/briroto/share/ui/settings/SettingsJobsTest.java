/*
 * Opens the settings screen and each screen its entries start, running each job against the server
 * from Backend.start() through Robolectric. Tests either log in to the existing 13800000000
 * account or to a user made by newUser. newUser runs send code, verify code and register through
 * NetworkRequester, then logs in, so jobs that change the account leave the shared one as it was.
 * Screens are reached the way the app reaches them: a plain host Activity asks ActivitySkipUtils
 * to start SettingActivity, then an entry is tapped and the started intent is built. Outcomes are
 * read from the app's custom toast, from the screens' public fields, and from the server's
 * served() log and lastCode.
 */
package com.briroto.share.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briroto.share.App;
import com.briroto.share.Backend;
import com.briroto.share.R;
import com.briroto.share.network.gsonbean.params.RegisterParams;
import com.briroto.share.network.gsonbean.params.SendVerificationCodeParams;
import com.briroto.share.network.gsonbean.params.VerifyVerificationParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.network.request.PostRequest;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.stub.StubServer;
import com.briroto.share.ui.login.StartActivity;
import com.briroto.share.ui.settings.editProfile.EditProfileActivity;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.PasswordUtils;
import com.briroto.share.utils.PaymentPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Random;

/**
 * The settings jobs, each started from its entry on the settings screen, against the stand-in.
 * Jobs that change the account (password, phone, notifications) run on a newly registered user.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Returned by Backend.start() in setUp. served() is its ordered log of request names, and
     * lastCode(phone) is the latest verification code sent to a number.
     */
    private StubServer server;
    /**
     * Set by openSettings. nextFromSettings reads it, so openSettings must run first.
     */
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    // ----- the jobs -----

    @Test
    public void settingsEntriesOpenTheirScreensAndLogoutReturnsToStart() throws Exception {
        assertTrue(login("13800000000", "123456"));
        openSettings();
        // entries[i] must open screens[i]; the two arrays are walked in step and must stay the
        // same length and order.
        int[] entries = {R.id.setting_edit_profile, R.id.setting_edit_password, R.id.setting_phone,
                R.id.setting_notifications, R.id.setting_report, R.id.setting_about_us};
        Class<?>[] screens = {EditProfileActivity.class, EditPasswordActivity.class,
                ChangeMobilePhoneActivity.class, APPNotificationActivity.class, ReportActivity.class,
                AboutUsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i].getName(), nextFromSettings(entries[i]).getComponent().getClassName());
        }
        Intent policy = nextFromSettings(R.id.setting_service_policy);
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        // Both policy entries open WebViewActivity and differ only in the url extra's page name.
        assertTrue(policy.getStringExtra("url").endsWith("servicePolicy.html"));
        Intent privacy = nextFromSettings(R.id.setting_privacy_statement);
        assertTrue(privacy.getStringExtra("url").endsWith("PrivacyStatement.html"));
        assertFalse(Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get().isFinishing());

        tap(settings.findViewById(R.id.setting_logout));
        // Logout finishes asynchronously, so the test waits for the session to drop before
        // checking the log and the started intent.
        Backend.waitFor(() -> !App.getInstance().getSession().isLoggedIn());
        assertTrue(server.served().contains("userLogout"));
        Intent start = shadowOf(settings).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        // The start screen is opened with FLAG_ACTIVITY_CLEAR_TASK set, and auto-login is turned
        // off as part of logout.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(App.getInstance().getSession().isLoggedIn());
        assertFalse(PaymentPrefs.getInstance().isAutoLogin());
    }

    @Test
    public void changedPasswordLogsIn() throws Exception {
        // A new user is used so the changed password does not affect the shared 13800000000
        // account other tests log in to.
        String phone = newUser();
        EditPasswordActivity screen = open(R.id.setting_edit_password, EditPasswordActivity.class);
        fillPasswords(screen, "123456", "654321");
        // The screen finishes itself only on success. The toast is checked after that.
        Backend.waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.edit_password_success), toastText());
        assertTrue(login(phone, "654321"));
        // After the change, the new password works and the old one is refused.
        assertFalse(login(phone, "123456"));
    }

    @Test
    public void phoneChangesWithACodeSentToTheNewNumber() throws Exception {
        String phone = newUser();
        // The new number comes from freePhone, and the code must be the one sent to it.
        String newPhone = freePhone();
        ChangeMobilePhoneActivity host = open(R.id.setting_phone, ChangeMobilePhoneActivity.class);
        UnbindingMobilePhoneFragment first = fragment(host, "unbinding");
        requestCode(first, phone, newPhone);
        enterCode(host, first, server.lastCode(newPhone));
        // A correct code makes the host swap in the fragment tagged "binding", which shows the new
        // number.
        Backend.waitFor(() -> fragment(host, "binding") != null);
        BindingMobilePhoneFragment second = fragment(host, "binding");
        assertTrue(second.mTvPhoneNumber.getText().toString().contains(newPhone));

        tap(host.findViewById(R.id.btn_bind_phone_confirm));
        Backend.waitFor(host::isFinishing);
        // Success finishes the host with RESULT_OK. The session's phone is updated and the account
        // can log in with the new number and the same password.
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals(newPhone, App.getInstance().getSession().getUserInfo().phoneNumber);
        assertTrue(login(newPhone, "123456"));
    }

    @Test
    public void notificationsListOpenAndDelete() throws Exception {
        newUser();
        APPNotificationActivity screen = open(R.id.setting_notifications, APPNotificationActivity.class);
        // A new user starts with three messages from the server.
        Backend.waitFor(() -> screen.messages.size() == 3);
        RecyclerView list = screen.mRecyclerView;
        // Forces an explicit 480x800 layout so rows are bound before getChildAt is used.
        layout(list);
        View firstDot = list.getChildAt(0).findViewById(R.id.view_notification_unread);
        assertEquals(View.VISIBLE, firstDot.getVisibility());

        // the last row bound is of another type than the first row, which is tapped
        assertEquals(3, screen.messages.get(0).mMessageType);
        // The first row is of type 3 and the last bound row of type 1, so the list binds mixed
        // types.
        assertEquals(1, screen.messages.get(list.getChildCount() - 1).mMessageType);
        tap(list.getChildAt(0));
        // Opening an unread message shows an AlertDialog and marks it read. The same row's unread
        // dot is then hidden.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && screen.messages.get(0).mIsRead == 1);
        assertEquals(View.GONE, firstDot.getVisibility());
        assertEquals(screen.getString(R.string.notification_title_type3),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());

        // Swiping row 2 deletes it; the one-second idle inside swipe runs the removal.
        swipe(screen, 2);
        Backend.waitFor(() -> screen.messages.size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, screen.mNoDataView.getVisibility());
        assertEquals(2, list.getChildCount());
        // The two rows left keep adapter positions 0 and 1, with no gap left by the deletion.
        assertEquals(1, list.getChildViewHolder(list.getChildAt(1)).getAdapterPosition());
        // A new listener bound to the screen reloads the list from the server. The read flag and
        // the remaining type-2 message must survive the reload.
        NotificationRefreshListener refresh = new NotificationRefreshListener(screen);
        refresh.onRefresh();
        Backend.waitFor(() -> !screen.mSwipeRefreshLayout.isRefreshing());
        assertEquals(2, screen.messages.size());
        assertEquals(1, screen.messages.get(0).mIsRead);
        assertEquals(2, screen.messages.get(1).mMessageType);
    }

    @Test
    public void reportRefusesEmptyTextAndSendsTypeAndText() throws Exception {
        assertTrue(login("13800000000", "123456"));
        ReportActivity screen = open(R.id.setting_report, ReportActivity.class);
        // A snapshot of the request count, to prove an empty report sends nothing.
        int served = server.served().size();
        tap(screen.findViewById(R.id.report_submit));
        assertEquals(screen.getString(R.string.report_content_empty), toastText());
        assertEquals(served, server.served().size());

        ((EditText) screen.findViewById(R.id.report_content)).setText("视频内容有误");
        screen.mReportType.check(R.id.report_type_copyright);
        tap(screen.findViewById(R.id.report_submit));
        Backend.waitFor(screen::isFinishing);
        // The first request after the snapshot is addReport, sent once both text and type are set.
        assertEquals("addReport", server.served().get(served));
        assertEquals(screen.getString(R.string.report_success), toastText());
    }

    @Test
    public void aboutUsOffersTheUpgradeAndOpensTheDownload() throws Exception {
        assertTrue(login("13800000000", "123456"));
        AboutUsActivity screen = open(R.id.setting_about_us, AboutUsActivity.class);
        // The version line is the about_us_version string formatted with "1.0.0".
        assertEquals(screen.getString(R.string.about_us_version, "1.0.0"), screen.mVersionText.getText().toString());

        tap(screen.findViewById(R.id.about_us_check_update));
        // Checking for updates sets upgradeUrl and shows a dialog offering it.
        Backend.waitFor(() -> screen.upgradeUrl != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("https://www.example.com/share/share-1.1.0.apk", screen.upgradeUrl);

        // The positive button queues a download of upgradeUrl with the system DownloadManager.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download is taken to be the first one queued, with id 0.
        long id = 0;
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertNotNull(request);
        assertEquals(screen.upgradeUrl, shadowOf(request).getUri().toString());
        File apk = new File(screen.getCacheDir(), "share-1.1.0.apk");
        // The test sets the destination itself so the completion handler has a file to point the
        // installer at.
        request.setDestinationUri(Uri.fromFile(apk));
        // A completion broadcast for id 0 makes the screen start an ACTION_VIEW install of the
        // apk, using the package-archive MIME type and the file's path.
        screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
    }

    // ----- the rules they rest on -----

    @Test
    public void wrongOldPasswordShowsItsMessageAndKeepsTheScreen() throws Exception {
        assertTrue(login("13800000000", "123456"));
        EditPasswordActivity screen = open(R.id.setting_edit_password, EditPasswordActivity.class);
        fillPasswords(screen, "000000", "654321");
        // The server's message for a wrong old password is shown as the toast, and the screen
        // stays open.
        Backend.waitFor(() -> "旧密码有误".equals(toastText()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void codeButtonCountsDownAndComesBack() throws Exception {
        String phone = newUser();
        ChangeMobilePhoneActivity host = open(R.id.setting_phone, ChangeMobilePhoneActivity.class);
        UnbindingMobilePhoneFragment first = fragment(host, "unbinding");
        requestCode(first, phone, freePhone());
        TextView button = first.mTvGetVerificationCode;
        assertFalse(button.isEnabled());
        // Right after a request the button is disabled and shows 60 plus the suffix. After 30 s it
        // shows 30, and after 60 s in all it is enabled again with its original text.
        assertEquals("60" + host.getString(R.string.verification_countdown_suffix), button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30" + host.getString(R.string.verification_countdown_suffix), button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(button.isEnabled());
        assertEquals(host.getString(R.string.get_verification_code), button.getText().toString());
    }

    @Test
    public void wrongCodeAndBoundPhoneAnswerWithTheirMessages() throws Exception {
        String phone = newUser();
        ChangeMobilePhoneActivity host = open(R.id.setting_phone, ChangeMobilePhoneActivity.class);
        UnbindingMobilePhoneFragment first = fragment(host, "unbinding");
        // 13800000000 belongs to the existing account, which the second half needs.
        requestCode(first, phone, "13800000000");
        String code = server.lastCode("13800000000");
        // Picks a code that cannot equal the real one: 222222 if the real code is 111111,
        // otherwise 111111.
        enterCode(host, first, code.equals("111111") ? "222222" : "111111");
        Backend.waitFor(() -> "验证码不正确".equals(toastText()));
        // A wrong code leaves the "binding" fragment unadded.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("binding"));

        requestCode(first, phone, "13800000000");
        enterCode(host, first, server.lastCode("13800000000"));
        Backend.waitFor(() -> fragment(host, "binding") != null);
        tap(host.findViewById(R.id.btn_bind_phone_confirm));
        // Binding a number another account already holds shows the server's message. The host
        // stays open and the session's phone is unchanged.
        Backend.waitFor(() -> "该手机号码已经绑定".equals(toastText()));
        assertFalse(host.isFinishing());
        assertEquals(phone, App.getInstance().getSession().getUserInfo().phoneNumber);
    }

    @Test
    public void openingAReadNotificationSendsNothingAndAFailedDeleteKeepsTheRow() throws Exception {
        newUser();
        APPNotificationActivity screen = open(R.id.setting_notifications, APPNotificationActivity.class);
        Backend.waitFor(() -> screen.messages.size() == 3);
        layout(screen.mRecyclerView);
        // The first tap marks row 1 read. A second tap still shows the dialog but sends no
        // request, as the unchanged count proves.
        tap(screen.mRecyclerView.getChildAt(1));
        Backend.waitFor(() -> screen.messages.get(1).mIsRead == 1);
        int served = server.served().size();
        tap(screen.mRecyclerView.getChildAt(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(served, server.served().size());

        // Makes the next deleteUserMessage fail with error 2048. The toast shows and all three
        // messages remain.
        server.failNext("deleteUserMessage", 2048);
        swipe(screen, 0);
        Backend.waitFor(() -> "系统繁忙,请稍后再试".equals(toastText()));
        assertEquals(3, screen.messages.size());
    }

    @Test
    public void twoQuickDeletesEachRemoveTheirOwnRow() throws Exception {
        newUser();
        APPNotificationActivity screen = open(R.id.setting_notifications, APPNotificationActivity.class);
        Backend.waitFor(() -> screen.messages.size() == 3);
        // Kept by reference so the survivor can be compared with equals at the end.
        Object middle = screen.messages.get(1);
        // rows 0 and 2 swiped away; the first reply is in before the second delete is sent
        screen.adapter.deleteItem(0);
        // Sleeps in 10 ms steps, up to 500 times, until something is queued on the main looper.
        // That work is not run before the second delete is sent.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        screen.adapter.deleteItem(2);
        // Each delete must remove its own row, leaving only the original middle message.
        Backend.waitFor(() -> screen.messages.size() == 1);
        Backend.waitForReplies();
        assertEquals(middle, screen.messages.get(0));
    }

    @Test
    public void emptiedListShowsItsEmptyStateAndLoadMoreAppends() throws Exception {
        newUser();
        APPNotificationActivity screen = open(R.id.setting_notifications, APPNotificationActivity.class);
        Backend.waitFor(() -> screen.messages.size() == 3);
        // With two per page, the refresh loads only the first two messages.
        screen.pageSize = 2;
        new NotificationRefreshListener(screen).onRefresh();
        Backend.waitFor(() -> screen.messages.size() == 2);
        layout(screen.mRecyclerView);
        // Calling onScrolled with dy 10 on the laid-out list asks for the next page, which is
        // appended, giving three.
        new NotificationLoadMoreListener(screen).onScrolled(screen.mRecyclerView, 0, 10);
        Backend.waitFor(() -> screen.messages.size() == 3);

        for (int i = 3; i > 0; i--) {
            final int left = i - 1;
            layout(screen.mRecyclerView);
            // Row 0 is swiped each time, with a fresh layout so its view holder exists. The wait
            // expects 2, then 1, then 0 rows.
            swipe(screen, 0);
            Backend.waitFor(() -> screen.messages.size() == left);
        }
        assertEquals(View.VISIBLE, screen.mNoDataView.getVisibility());
    }

    @Test
    public void emptyVersionListShowsItsMessage() throws Exception {
        // No login is needed: the screen is built directly, without going through settings.
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The next version reply comes back with no versions. The screen shows the common server
        // error and sets no upgradeUrl.
        server.withholdVersionsNext();
        tap(screen.findViewById(R.id.about_us_check_update));
        Backend.waitFor(() -> screen.getString(R.string.common_server_error).equals(toastText()));
        assertNull(screen.upgradeUrl);
    }

    // ----- helpers -----

    private void openSettings() {
        // A plain Activity stands in as the host, so the intent checked is the one
        // ActivitySkipUtils builds.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySkipUtils.getInstance().openActivity(mine, SettingActivity.class);
        settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(mine).getNextStartedActivity())
                .setup().get();
    }

    private Intent nextFromSettings(int entry) {
        tap(settings.findViewById(entry));
        return shadowOf(settings).getNextStartedActivity();
    }

    /** The settings screen, then the screen its entry opens. */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        openSettings();
        Intent intent = nextFromSettings(entry);
        // The entry must start the expected screen; the intent is then built into that screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A click, then the looper runs once (ButterKnife's debounce re-enables clicks there). */
    private static void tap(View view) {
        // performClick returns true only when a click listener ran, so tapping a view with no
        // handler fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toastText() {
        // Returns null when no toast has been shown, so waitFor conditions written as
        // "text".equals(toastText()) stay false rather than throwing.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_custom_text))
                .getText().toString();
    }

    private static void layout(View view) {
        // Exact measure specs give the list a fixed 480x800 size, so swipe's x positions and row
        // heights are known.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** A finger drags the row left across most of the list, through the screen's ItemTouchHelper. */
    private static void swipe(APPNotificationActivity screen, int position) {
        RecyclerView list = screen.mRecyclerView;
        // The row at this adapter position must be laid out. Otherwise
        // findViewHolderForAdapterPosition returns null and the next line throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        // Touch points run right to left: width-10, width-40, half the width, then 10. This covers
        // most of the width, as a left swipe needs.
        float[] xs = {list.getWidth() - 10, list.getWidth() - 40, list.getWidth() / 2f, 10};
        for (int i = 0; i < xs.length; i++) {
            // The first event is ACTION_DOWN and the rest are ACTION_MOVE, spaced 100 ms apart.
            // ACTION_UP follows at 500 ms at x 10.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100 * i, action, xs[i], y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, 10, y, 0));
        // Idling a second lets the swipe's settle and removal run before the caller checks the
        // list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void fillPasswords(EditPasswordActivity screen, String old, String changed) {
        screen.mEtOldPassword.setText(old);
        screen.mEtNewPassword.setText(changed);
        screen.mEtConfirmPassword.setText(changed);
        // New and confirm fields get the same value, so only the old password decides the outcome.
        tap(screen.findViewById(R.id.btn_edit_password_submit));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(ChangeMobilePhoneActivity host, String tag) {
        // Idling first commits queued fragment transactions. The lookup returns null when no
        // fragment has the tag yet.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void requestCode(UnbindingMobilePhoneFragment first, String phone, String newPhone) throws Exception {
        first.mEtOldPhoneNumber.setText(phone);
        first.mEtNewPhoneNumber.setText(newPhone);
        // Read before the tap so the wait below can tell a newly sent code from an earlier one.
        String before = server.lastCode(newPhone);
        int served = server.served().size();
        tap(first.mTvGetVerificationCode);
        // Done once the request was served, lastCode for the new number differs from the value
        // read before the tap, and the button is disabled by the countdown.
        Backend.waitFor(() -> server.served().size() > served && server.lastCode(newPhone) != before
                && !first.mTvGetVerificationCode.isEnabled());
    }

    private static void enterCode(ChangeMobilePhoneActivity host, UnbindingMobilePhoneFragment first, String code) {
        first.mEtVerificationCode.setText(code);
        tap(host.findViewById(R.id.btn_phone_next));
    }

    private static String freePhone() {
        // "139" plus eight zero-padded random digits: nextInt returning 4521 gives "13900004521".
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** Registers a new user through the stand-in (password 123456) and logs in; returns the phone. */
    private String newUser() throws Exception {
        String phone = freePhone();
        SendVerificationCodeParams send = new SendVerificationCodeParams("test", "sendUserVCode");
        send.setPhone_num(phone);
        // All three steps use the "activation" code type. The code verified is the one the server
        // recorded for this number.
        send.setVcode_type("activation");
        post(send);
        VerifyVerificationParams verify = new VerifyVerificationParams("test", "verifyUserVCode");
        verify.setPhone_num(phone);
        verify.setVcode_type("activation");
        verify.setVcode(server.lastCode(phone));
        post(verify);
        RegisterParams register = new RegisterParams("test", "registerUser");
        register.mUserName = "u" + phone;
        register.mUserPhoneNumber = phone;
        // The password is encoded with PasswordUtils before registering. The plain 123456 is then
        // used for login.
        register.mPassword = PasswordUtils.encode("123456");
        post(register);
        assertTrue(login(phone, "123456"));
        return phone;
    }

    private static void post(PostRequest params) throws Exception {
        // A one-element array lets the anonymous callback store the reply for the waiting lambda.
        final CommonResult[] reply = {null};
        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new ResponseCallback<CommonResult>() {
            @Override
            public void onSuccess(CommonResult result) {
                reply[0] = result;
            }

            @Override
            public void onError(int errorCode) {
                // Any error reply fails the test with its code.
                throw new AssertionError("error " + errorCode);
            }
        });
        Backend.waitFor(() -> reply[0] != null);
        // A reply must arrive and its status must be "ok".
        assertEquals("ok", reply[0].status);
    }

    private static boolean login(String phone, String password) throws Exception {
        // A login counts as successful when Backend.login returns 0.
        return Backend.login(phone, password) == 0;
    }
}
