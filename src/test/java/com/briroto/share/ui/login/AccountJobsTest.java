/*
 * Drives the login and registration screens of the app under Robolectric against a StubServer that
 * Backend.start() returns before each test. Each screen is opened from the launcher intent or from
 * the intent that a tap on the screen before it recorded. The helpers share one pattern: act on a
 * view, idle the main looper so posted work runs, then read the next started intent, the latest
 * toast or the server's list of served actions. Server replies arrive asynchronously, so those
 * steps poll with Backend.waitFor instead of idling once. Tests that change the demo password set
 * it back at the end, so later logins with DEMO_PASSWORD keep working.
 */
package com.briroto.share.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.briroto.share.App;
import com.briroto.share.Backend;
import com.briroto.share.MainActivity;
import com.briroto.share.R;
import com.briroto.share.network.gsonbean.params.EditPasswordParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.stub.StubServer;
import com.briroto.share.ui.settings.WebViewActivity;
import com.briroto.share.utils.PasswordUtils;
import com.briroto.share.utils.PaymentPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Start, login, register, questionnaire and forgot-password jobs, each started from the launcher or
 * from a tap on the screen before it, against the backend stand-in; plus the input checks and the
 * code countdown they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * An account the server already knows. The login test expects user id 1000 for it, and
     * registering this phone must be refused as already registered.
     */
    private static final String DEMO_PHONE = "13800000000";
    private static final String DEMO_PASSWORD = "123456";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * served() lists the action names the server answered. Tests record its size before a step and
     * compare it after, to tell whether that step sent a request.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    /**
     * Resolves the package's launcher intent and asserts that it targets StartActivity, so the
     * screen starts with the same intent as a real cold start. The idle after setup runs work
     * posted while the activity was created.
     */
    private StartActivity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        idle();
        return start;
    }

    /** Taps the view and returns the screen its intent opens. */
    private <T extends Activity> T tapOpen(Activity from, int viewId, Class<T> screen) throws Exception {
        // Robolectric only records the intent a tap starts and does not start the activity. The
        // method builds the next screen from that recorded intent.
        from.findViewById(viewId).performClick();
        idle();
        // getNextStartedActivity consumes the intent it returns, so a second call gives the
        // following one, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return next;
    }

    private void tap(Activity activity, int viewId) throws Exception {
        activity.findViewById(viewId).performClick();
        idle();
    }

    private static void type(Activity activity, int viewId, String text) {
        ((EditText) activity.findViewById(viewId)).setText(text);
    }

    /**
     * idle runs only the messages that are due now. Delayed messages, such as later countdown
     * ticks, need idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // Reads the text from the toast's custom view under R.id.toast_custom_text. If no toast
        // has been shown yet, getLatestToast returns null and the call throws a
        // NullPointerException.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_custom_text))
                .getText().toString();
    }

    /** Waits for the reply's toast. */
    private static void waitToast(String expected) throws Exception {
        // Polls until the latest toast carries the expected text. If waitFor gives up with an
        // AssertionError, the assertEquals after it reports the toast actually shown, or null,
        // instead of a bare timeout.
        try {
            Backend.waitFor(() -> ShadowToast.getLatestToast() != null && expected.equals(toast()));
        } catch (AssertionError e) {
            assertEquals(expected, ShadowToast.getLatestToast() == null ? null : toast());
        }
    }

    private void assertOpened(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Used for checks answered on the device without a request, where a single idle after the tap
     * is enough to see the toast.
     */
    private void assertToastAfter(Runnable tap, String expected) throws Exception {
        tap.run();
        idle();
        assertEquals(expected, toast());
    }

    // ----- 1. start -----

    @Test
    public void startScreenShowsSplashAndButtonsAndStaysWithoutSavedLogin() throws Exception {
        // Only actions served after this point count for the userLogin check below.
        int served = server.served().size();
        StartActivity start = launch();
        VideoView video = (VideoView) start.findViewById(R.id.start_video);
        assertEquals("android.resource://com.briroto.share/raw/video", shadowOf(video).getVideoURIString());
        assertNotNull(shadowOf(video).getOnPreparedListener());

        tap(start, R.id.start_btn_login);
        assertOpened(start, LoginActivity.class);
        tap(start, R.id.start_btn_register);
        assertOpened(start, RegisterActivity.class);
        tap(start, R.id.start_tv_privacy);
        assertOpened(start, WebViewActivity.class);
        // With no saved credentials, the start screen must not log in on its own.
        assertFalse(server.served().subList(served, server.served().size()).contains("userLogin"));
        // Login, register and privacy open on top of the start screen. Only the guest button
        // finishes it.
        assertFalse(start.isFinishing());
        tap(start, R.id.start_btn_guest);
        assertOpened(start, MainActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void startScreenLogsInWithSavedCredentialsAndOpensMain() throws Exception {
        // The password is saved encoded the same way a successful login stores it, as the login
        // test checks.
        PaymentPrefs.getInstance().saveCredentials(DEMO_PHONE, PasswordUtils.encode(DEMO_PASSWORD));
        StartActivity start = launch();
        // The automatic login runs through the network, so the test waits until the screen
        // finishes instead of asserting at once.
        Backend.waitFor(start::isFinishing);
        assertTrue(App.getInstance().getSession().isLoggedIn());
        assertOpened(start, MainActivity.class);
        assertTrue(start.isFinishing());
    }

    // ----- 2. login -----

    @Test
    public void loginChecksInputAnswersWrongPasswordAndKeepsTheSession() throws Exception {
        LoginActivity login = tapOpen(launch(), R.id.start_btn_login, LoginActivity.class);
        int served = server.served().size();
        // With both fields empty, the account is checked first. The password message appears only
        // once an account is typed.
        assertToastAfter(() -> login.findViewById(R.id.login_btn_login).performClick(),
                login.getString(R.string.login_account_empty));
        type(login, R.id.login_et_account, DEMO_PHONE);
        assertToastAfter(() -> login.findViewById(R.id.login_btn_login).performClick(),
                login.getString(R.string.register_password_empty));
        // Neither local check reached the server.
        assertEquals(served, server.served().size());

        type(login, R.id.login_et_password, "wrong1");
        tap(login, R.id.login_btn_login);
        // A wrong password is answered by the server with an error toast, and the session stays
        // logged out.
        waitToast("用户名、手机号码或者密码有误");
        assertFalse(App.getInstance().getSession().isLoggedIn());

        type(login, R.id.login_et_password, DEMO_PASSWORD);
        idle();
        tap(login, R.id.login_btn_login);
        Backend.waitFor(login::isFinishing);
        assertOpened(login, MainActivity.class);
        // On success, the session holds the demo user id, the phone and encoded password are
        // saved, and a cookie is stored under "xmc_cookie".
        assertEquals(1000, App.getInstance().getSession().getUserId());
        assertEquals(DEMO_PHONE, PaymentPrefs.getInstance().getUsername());
        assertEquals(PasswordUtils.encode(DEMO_PASSWORD), PaymentPrefs.getInstance().getPassword());
        assertFalse(App.getPreferences().getString("xmc_cookie", "").isEmpty());
    }

    // ----- 3. register -----

    @Test
    public void registerWithCodeNameAndPasswordThenTheAccountLogsIn() throws Exception {
        RegisterActivity register = tapOpen(launch(), R.id.start_btn_register, RegisterActivity.class);
        TextView getCode = (TextView) register.findViewById(R.id.activity_register_tv_getPhoneVerification);

        type(register, R.id.activity_register_et_userPhoneNumber, DEMO_PHONE);
        tap(register, R.id.activity_register_tv_getPhoneVerification);
        // The demo phone is already registered, so no code is sent and the button stays enabled,
        // without a countdown.
        waitToast("该手机号码已经注册，请勿重复注册");
        assertTrue(getCode.isEnabled());

        // A phone of "139" plus eight digits: nanoTime 123456789012 mod 100000000 gives 56789012,
        // so the phone is "13956789012". %08d pads small remainders, for example 42 becomes
        // "00000042". The phone differs between runs, so it is not registered yet.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        type(register, R.id.activity_register_et_userPhoneNumber, phone);
        tap(register, R.id.activity_register_tv_getPhoneVerification);
        // Waits for both the server's code and the disabled button, which shows that the countdown
        // has started.
        Backend.waitFor(() -> server.lastCode(phone) != null && !getCode.isEnabled());
        assertEquals("60" + register.getString(R.string.verification_countdown_suffix), getCode.getText().toString());

        // Picks whichever of 000000 and 111111 differs from the real code, so the typed code is
        // always wrong.
        type(register, R.id.activity_register_et_userVerification, server.lastCode(phone).equals("000000") ? "111111" : "000000");
        tap(register, R.id.activity_register_btn_nextStep);
        waitToast("验证码不正确");
        // Runs the countdown's delayed ticks to the end. After that the button is enabled again
        // and shows its normal label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(getCode.isEnabled());
        assertEquals(register.getString(R.string.get_verification_code), getCode.getText().toString());

        type(register, R.id.activity_register_et_userVerification, server.lastCode(phone));
        tap(register, R.id.activity_register_btn_nextStep);
        // The password and username fields of the second step are shown only after the code is
        // accepted.
        Backend.waitFor(() -> register.findViewById(R.id.btn_nextStep_two) != null
                && register.findViewById(R.id.btn_nextStep_two).isShown());

        type(register, R.id.et_pas, "abc123");
        type(register, R.id.et_confirm, "abc124");
        type(register, R.id.et_username, "demo");
        // The passwords do not match, so the form is refused on the device.
        assertToastAfter(() -> register.findViewById(R.id.btn_nextStep_two).performClick(),
                register.getString(R.string.register_password_mismatch));
        type(register, R.id.et_confirm, "abc123");
        idle();
        tap(register, R.id.btn_nextStep_two);
        // The username "demo" already exists on the server.
        waitToast("该用户名已存在");

        // Derived from the fresh phone, so the username is new as well.
        String name = "u" + phone;
        type(register, R.id.et_username, name);
        idle();
        tap(register, R.id.btn_nextStep_two);
        Backend.waitFor(register::isFinishing);
        // Registration logs the new account in and moves on to the questionnaire, with the new
        // username saved.
        assertOpened(register, RegistrationProblemActivity.class);
        assertTrue(App.getInstance().getSession().isLoggedIn());
        assertEquals(name, PaymentPrefs.getInstance().getUsername());
    }

    // ----- 4. questionnaire -----

    @Test
    public void questionnaireSendsClassAndRegionThenOpensMain() throws Exception {
        // Logs in through Backend rather than the screens, because the questionnaire needs a
        // session.
        loginDemo(DEMO_PASSWORD);
        RegistrationProblemActivity problem = Robolectric.buildActivity(RegistrationProblemActivity.class,
                new Intent(app, RegistrationProblemActivity.class)).setup().get();
        idle();
        option(problem, R.id.container, "三年级").performClick();
        // The region list appears only after a class has been chosen, so the test polls for it.
        Backend.waitFor(() -> problem.findViewById(R.id.rg_region_container) != null);
        idle();
        option(problem, R.id.rg_region_container, "海淀区").performClick();
        Backend.waitFor(problem::isFinishing);
        // The answers go to the server as registrationProblem and stay on the screen under the
        // keys "class" and "region".
        assertTrue(server.served().contains("registrationProblem"));
        assertEquals("三年级", problem.getAnswers().get("class"));
        assertEquals("海淀区", problem.getAnswers().get("region"));
        assertOpened(problem, MainActivity.class);
    }

    /**
     * Finds a child by exact text. It assumes every child is a TextView, and fails with an
     * AssertionError when no child matches.
     */
    private static View option(Activity activity, int listId, String text) {
        ViewGroup list = (ViewGroup) activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no option " + text);
    }

    // ----- 5. forgot password -----

    /** Phone and its code, then the new password 654321 twice, up to the confirm tap. */
    private void fillNewPassword(ForgetActivity forget) throws Exception {
        // Shared by both reset tests. It stops before the confirm tap so each test can decide what
        // happens around that tap.
        type(forget, R.id.et_phone_number, DEMO_PHONE);
        tap(forget, R.id.tv_get_verification_code);
        // The screen has to wait for both the server's code and the started countdown before the
        // code can be typed.
        Backend.waitFor(() -> server.lastCode(DEMO_PHONE) != null
                && !forget.findViewById(R.id.tv_get_verification_code).isEnabled());
        type(forget, R.id.et_verification_code, server.lastCode(DEMO_PHONE));
        tap(forget, R.id.next);
        // The new password fields appear only after the code is accepted.
        Backend.waitFor(() -> forget.findViewById(R.id.confirm) != null && forget.findViewById(R.id.confirm).isShown());
        type(forget, R.id.et_password, "654321");
        type(forget, R.id.et_confirm_password, "654321");
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsInInsteadOfTheOld() throws Exception {
        LoginActivity login = tapOpen(launch(), R.id.start_btn_login, LoginActivity.class);
        ForgetActivity forget = tapOpen(login, R.id.login_tv_forget, ForgetActivity.class);
        fillNewPassword(forget);
        tap(forget, R.id.confirm);
        waitToast(forget.getString(R.string.reset_password_success));
        assertTrue(forget.isFinishing());
        assertOpened(forget, LoginActivity.class);

        // After the reset, the old password is refused with error 1021 and the new one logs in.
        // The finally block restores the demo password even if an assertion fails.
        assertEquals(Integer.valueOf(1021), loginDemo(DEMO_PASSWORD));
        try {
            assertNull(loginDemo("654321"));
        } finally {
            restoreDemoPassword("654321");
        }
    }

    @Test
    public void forgotPasswordReplyAfterTheScreenWasLeftStillOpensLogin() throws Exception {
        LoginActivity login = tapOpen(launch(), R.id.start_btn_login, LoginActivity.class);
        tap(login, R.id.login_tv_forget);
        // The controller is kept so the test can destroy the screen before the reply arrives.
        ActivityController<ForgetActivity> controller =
                Robolectric.buildActivity(ForgetActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        ForgetActivity forget = controller.get();
        fillNewPassword(forget);
        // confirm, then back twice and the screen is gone before the reply is handled
        forget.findViewById(R.id.confirm).performClick();
        forget.onBackPressed();
        forget.onBackPressed();
        // The screen is destroyed here. The toast and the intent to login seen afterwards show
        // that the reply is still handled.
        controller.pause().stop().destroy();
        waitToast(forget.getString(R.string.reset_password_success));
        assertOpened(forget, LoginActivity.class);
        assertNull(loginDemo("654321"));
        restoreDemoPassword("654321");
    }

    /** Logs the demo user in by phone; null on success, else the error code. */
    private Integer loginDemo(String password) throws Exception {
        // Backend.login returns 0 on success.
        int code = Backend.login(DEMO_PHONE, password);
        return code == 0 ? null : code;
    }

    private void restoreDemoPassword(String current) throws Exception {
        // Changes the password of user 1000 from current back to DEMO_PASSWORD, with both
        // passwords encoded as login encodes them.
        EditPasswordParams params = new EditPasswordParams("test", "editPassword");
        params.mUserId = 1000;
        params.mOldPassword = PasswordUtils.encode(current);
        params.mNewPassword = PasswordUtils.encode(DEMO_PASSWORD);
        // The list carries the callback's single result out of the anonymous class. true is added
        // only for status "ok", and any error adds false.
        final List<Boolean> done = new ArrayList<>();
        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new ResponseCallback<CommonResult>() {
            @Override
            public void onSuccess(CommonResult result) {
                done.add("ok".equals(result.status));
            }

            @Override
            public void onError(int errorCode) {
                done.add(false);
            }
        });
        Backend.waitFor(() -> !done.isEmpty());
        assertTrue(done.get(0));
    }

    // ----- the rules these jobs rest on -----

    @Test
    public void formValidatorChecksPhoneNotEmptyAndPasswordFormat() {
        // A plain activity serves as context for the validator's toasts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FormValidator validator = FormValidator.getInstance();
        EditText field = new EditText(activity);

        field.setText("");
        assertFalse(validator.checkPhoneNumber(field, activity));
        assertEquals(activity.getString(R.string.login_phone_empty), toast());
        // Ten digits are refused as an invalid phone.
        field.setText("1380000000");
        assertFalse(validator.isValidPhone(field, activity));
        assertEquals(activity.getString(R.string.login_phone_invalid), toast());
        // Surrounding spaces are trimmed, so the phone passes and getText returns it without them.
        field.setText(" 13800000000 ");
        assertTrue(validator.checkPhoneNumber(field, activity));
        assertEquals("13800000000", validator.getText(field));

        // A field of only spaces counts as empty.
        field.setText("   ");
        assertFalse(validator.checkNotEmpty(field));
        assertFalse(validator.isNotEmpty(field));

        // Five characters, a password with '!', and seventeen characters are all refused, while
        // "abc123" passes.
        field.setText("abc12");
        assertFalse(validator.checkPasswordFormat(field));
        field.setText("abc12!");
        assertFalse(validator.isValidPassword(field));
        field.setText("abcdefghij1234567");
        assertFalse(validator.checkPasswordFormat(field));
        field.setText("abc123");
        assertTrue(validator.checkPasswordFormat(field));
    }

    @Test
    public void countdownTicksOnceASecondFromSixtyToZero() {
        // The countdown sends messages with what 17 and the remaining seconds in arg1. The first
        // tick, 60, arrives at once, then one tick each second, so 61 ticks end at 0.
        final List<Integer> ticks = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 17) {
                    ticks.add(msg.arg1);
                }
            }
        };
        FormValidator.getInstance().startCountdown(handler, 17);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ticks.size());
        assertEquals(Integer.valueOf(60), ticks.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Integer.valueOf(59), ticks.get(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(61, ticks.size());
        assertEquals(Integer.valueOf(0), ticks.get(60));
    }
}
