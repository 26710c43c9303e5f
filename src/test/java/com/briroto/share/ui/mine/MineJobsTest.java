/*
 * Tests the mine tab and the screens it opens under Robolectric, each test against its own
 * StubServer that loginDemo starts and points share.api.url at, and that stopServer stops. Test
 * data is first placed on the server by sending requests directly through NetworkRequester (send).
 * Screens are then opened through ActivitySkipUtils from a plain host activity (open), which waits
 * until the server has answered the screen's first request. Assertions read screen fields,
 * RecyclerView rows, toasts and the list of served actions. Payment tests pass through
 * PaymentActivity, whose next result a test sets with setNextResult and the teardown clears.
 */
package com.briroto.share.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.briroto.share.App;
import com.briroto.share.AppConfig;
import com.briroto.share.Backend;
import com.briroto.share.MainActivity;
import com.briroto.share.R;
import com.briroto.share.network.gsonbean.params.AttentionTeacherParams;
import com.briroto.share.network.gsonbean.params.CollectionVideoParams;
import com.briroto.share.network.gsonbean.params.CreatePaymentInfoParams;
import com.briroto.share.network.gsonbean.params.CreatePaymentInfoResult;
import com.briroto.share.network.gsonbean.params.GetAssociatorStateParams;
import com.briroto.share.network.gsonbean.params.TeacherInfoParams;
import com.briroto.share.network.gsonbean.params.UpdatePaymentStatusParams;
import com.briroto.share.network.gsonbean.params.UserCollectionVideosParams;
import com.briroto.share.network.gsonbean.params.VideoWatchParams;
import com.briroto.share.network.gsonbean.result.AssociatorStateResult;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.gsonbean.result.TeacherInfoResult;
import com.briroto.share.network.gsonbean.result.UserCollectionVideosResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.network.request.PostRequest;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.stub.StubServer;
import com.briroto.share.ui.explore.VideoDetailActivity;
import com.briroto.share.ui.mine.adapter.BillViewHolder;
import com.briroto.share.ui.mine.adapter.TeacherViewHolder;
import com.briroto.share.ui.mine.adapter.VideoViewHolder;
import com.briroto.share.ui.settings.SettingActivity;
import com.briroto.share.ui.professional.TeacherDetailActivity;
import com.briroto.share.utils.ActivitySkipUtils;
import com.pingplusplus.android.PaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/**
 * The mine tab and its screens, each started as the user starts it, against a stand-in of its own
 * (a fresh one per test, so collections, follows and payments made here reach no other test).
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Its open methods are passed as Consumer<Activity> openers to open().
     */
    private final ActivitySkipUtils skip = ActivitySkipUtils.getInstance();
    private StubServer server;
    /**
     * The activity that open() reads the started intent from. One test switches it to
     * MainActivity, because the tap there is what started the next screen.
     */
    private Activity host;

    @After
    public void stopServer() {
        // server is still null when a test fails before loginDemo.
        if (server != null) {
            server.stop();
        }
        // Cleared so that a payment result set in one test does not answer the next test's
        // payment.
        PaymentActivity.setNextResult(null);
    }

    /** A fresh stand-in, the demo user logged in, and a plain activity to open screens from. */
    private void loginDemo() throws Exception {
        // Starts a new StubServer and directs the app's requests to it through the system
        // property. It also clears the cached collect and follow states, so none from an earlier
        // test show.
        Backend.start();
        server = new StubServer();
        server.start();
        System.setProperty("share.api.url", server.getBaseUrl());
        AppConfig.videoCollectStates.clear();
        AppConfig.teacherFollowStates.clear();
        Backend.loginDemo();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Sends one request as the demo user and returns its reply. */
    private <R> R send(PostRequest params, Class<R> type) throws Exception {
        // The one-element array carries the callback's reply out. onError stores the Integer error
        // code, so type.cast throws a ClassCastException when a request that should succeed fails.
        final Object[] reply = {null};
        new NetworkRequester<R>().fetchPost(params, type, new ResponseCallback<R>() {
            @Override
            public void onSuccess(R result) {
                reply[0] = result;
            }

            @Override
            public void onError(int errorCode) {
                reply[0] = errorCode;
            }
        });
        Backend.waitFor(() -> reply[0] != null);
        return type.cast(reply[0]);
    }

    /** Opens the screen the opener starts and waits until the stand-in answered its first request. */
    private <A extends Activity> A open(Consumer<Activity> opener, String firstAction) throws Exception {
        return open(opener, firstAction, 1);
    }

    /**
     * The served count lets a caller wait for a later answer of an action served before, for
     * example a fourth getAssociatorState. open() builds the screen class named in the recorded
     * intent.
     */
    private <A extends Activity> A open(Consumer<Activity> opener, String firstAction, int served) throws Exception {
        opener.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        @SuppressWarnings("unchecked")
        A activity = (A) Robolectric.buildActivity(cls, intent).setup().get();
        waitServed(firstAction, served);
        return activity;
    }

    /** Waits until the action was answered count times and its reply was handled. */
    private void waitServed(String action, int count) throws Exception {
        // Counts how many times the action appears in served(). waitForReplies then lets its
        // callback run before the test reads the screen.
        Backend.waitFor(() -> server.served().stream().filter(action::equals).count() >= count);
        Backend.waitForReplies();
    }

    /** Taps the view and runs what the tap posted (a debounced listener takes taps again then). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView(), R.id.toast_custom_text);
    }

    private Class<?> nextStarted(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void mineTabShowsTheUserTheOrdinaryViewAndAnEntryToEachScreen() throws Exception {
        loginDemo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the mine tab asks for the membership state. A non-member gets the open button
        // and no member-status button.
        tap(main.findViewById(R.id.rl_vp_mainactivity_mine));
        waitServed("getAssociatorState", 1);
        assertEquals("演示用户", text(main.findViewById(R.id.fl_activity_main__content), R.id.tv_mine_name));
        View member = main.findViewById(R.id.fl_mine_member);
        assertNotNull(member.findViewById(R.id.btn_ordinary_users_open));
        assertNull(member.findViewById(R.id.btn_paid_member_status));

        // Each entry id is paired by index with the screen its tap must open.
        int[] entries = {R.id.tv_mine_collection, R.id.tv_mine_attention, R.id.tv_mine_watch_record,
                R.id.tv_mine_bill, R.id.tv_mine_customer_service, R.id.tv_mine_setting, R.id.btn_ordinary_users_open};
        Class<?>[] screens = {MyCollectionActivity.class, MyAttentionActivity.class, WatchRecordActivity.class,
                BillPageActivity.class, CustomerServiceCenterActivity.class, SettingActivity.class, PaymentDetailsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(main.findViewById(entries[i]));
            assertEquals(screens[i], nextStarted(main));
        }
    }

    @Test
    public void collectionListsLoadsMoreUncollectsAndOpensAVideo() throws Exception {
        loginDemo();
        // Collects twelve videos. The first page shows ten of them, newest first, so 3002, the
        // last collected, heads the list.
        int[] ids = {1001, 1002, 1003, 1004, 1005, 1006, 2001, 2002, 2003, 2004, 3001, 3002};
        for (int id : ids) {
            CollectionVideoParams collect = new CollectionVideoParams("test");
            collect.userId = App.getInstance().getSession().getUserId();
            collect.videoId = id;
            send(collect, CommonResult.class);
        }
        MyCollectionActivity screen = open(skip::openMyCollection, "getUserCollectionVideos");
        assertEquals(10, screen.videoList.size());
        assertEquals(3002, screen.videoList.get(0).videoID);

        // Scrolling far past the end makes the screen load the second page, which brings the list
        // to twelve.
        screen.recyclerView.scrollBy(0, 10000);
        waitServed("getUserCollectionVideos", 2);
        assertEquals(12, screen.videoList.size());

        screen.recyclerView.scrollToPosition(0);
        Backend.waitFor(() -> screen.recyclerView.findViewHolderForAdapterPosition(0) != null);
        VideoViewHolder row = (VideoViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("声音的特性", row.titleText.getText().toString());
        // Uncollecting flips the row's two containers. A direct query with limit 20, enough for a
        // single page, then shows 11 videos with 3001 first.
        tap(row.uncollectContainer);
        Backend.waitFor(() -> row.collectContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row.uncollectContainer.getVisibility());
        UserCollectionVideosParams list = new UserCollectionVideosParams("test");
        list.userId = App.getInstance().getSession().getUserId();
        list.limit = 20;
        UserCollectionVideosResult collected = send(list, UserCollectionVideosResult.class);
        assertEquals(11, collected.data.size());
        assertEquals(3001, collected.data.get(0).videoID);

        // Tapping the row opens the video detail with the row's id in the "video_id" extra.
        tap(row.contentContainer);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3002, detail.getIntExtra("video_id", 0));
    }

    /**
     * Reads the teacher's follower count, attentionCount, from the teacher info.
     */
    private int followers(int teacherId) throws Exception {
        TeacherInfoParams info = new TeacherInfoParams("test");
        info.teacher_id = teacherId;
        info.user_id = App.getInstance().getSession().getUserId();
        return send(info, TeacherInfoResult.class).teacherInfo.attentionCount;
    }

    @Test
    public void followedTeachersListUnfollowFollowAgainAndOpenTheTeacher() throws Exception {
        loginDemo();
        for (int id : new int[]{11, 12}) {
            AttentionTeacherParams follow = new AttentionTeacherParams("test");
            follow.userId = App.getInstance().getSession().getUserId();
            follow.teacherId = id;
            send(follow, CommonResult.class);
        }
        MyAttentionActivity screen = open(skip::openMyAttention, "getAttentionTeacher");
        assertEquals(2, screen.teacherList.size());
        // Row 0 is teacher 12, the teacher followed last, as the teacher_id extra at the end
        // confirms.
        TeacherViewHolder row = (TeacherViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("李老师", row.nameText.getText().toString());
        assertEquals(87, followers(12));

        // Unfollowing drops the count from 87 to 86, and following again brings it back to 87.
        tap(row.unfollowButton);
        Backend.waitFor(() -> row.followButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row.unfollowButton.getVisibility());
        assertEquals(86, followers(12));

        tap(row.followButton);
        Backend.waitFor(() -> row.unfollowButton.getVisibility() == View.VISIBLE);
        assertEquals(87, followers(12));

        tap(row.container);
        Intent teacher = shadowOf(screen).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals(12, teacher.getIntExtra("teacher_id", 0));
    }

    @Test
    public void aFollowedTeacherWithoutAnAvatarIsListed() throws Exception {
        loginDemo();
        AttentionTeacherParams follow = new AttentionTeacherParams("test");
        follow.userId = App.getInstance().getSession().getUserId();
        follow.teacherId = 11;
        send(follow, CommonResult.class);
        MyAttentionActivity screen = open(skip::openMyAttention, "getAttentionTeacher");
        // Clears the avatar after loading. Rebinding through notifyItemChanged with a measured
        // 480x800 layout must still show the teacher's name.
        screen.teacherList.get(0).teacherImgUrl = null;
        screen.adapter.notifyItemChanged(0);
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 480, 800);
        TeacherViewHolder row = (TeacherViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("王老师", row.nameText.getText().toString());
    }

    @Test
    public void watchRecordListsTheWatchedVideosNewestFirst() throws Exception {
        loginDemo();
        // Watched in the order 1002, 2001, 1001. The list shows them newest first, 1001 at the
        // top, and hides the no-data view.
        for (int id : new int[]{1002, 2001, 1001}) {
            VideoWatchParams watch = new VideoWatchParams("test");
            watch.user_id = App.getInstance().getSession().getUserId();
            watch.video_id = id;
            watch.watch_duration = 30;
            send(watch, CommonResult.class);
        }
        WatchRecordActivity screen = open(skip::openWatchRecord, "getVideoWatchLogByUID");
        assertEquals(3, screen.videoList.size());
        assertEquals(1001, screen.videoList.get(0).videoID);
        assertEquals(2001, screen.videoList.get(1).videoID);
        assertEquals(1002, screen.videoList.get(2).videoID);
        assertEquals(View.GONE, screen.noDataView.getVisibility());
    }

    /** Creates a payment on the stand-in and reports its outcome as PaymentManager would. */
    private void pay(int type, String channel, double amount, String code, double discount, int status) throws Exception {
        CreatePaymentInfoParams create = new CreatePaymentInfoParams("test");
        create.userId = App.getInstance().getSession().getUserId();
        create.paymentType = type;
        create.payChannel = channel;
        create.payAmount = amount;
        create.payCurrency = "cny";
        create.discountCode = code;
        create.discountAmount = discount;
        CreatePaymentInfoResult created = send(create, CreatePaymentInfoResult.class);
        UpdatePaymentStatusParams update = new UpdatePaymentStatusParams("test");
        update.userId = create.userId;
        update.payId = created.payId;
        update.orderId = created.orderId;
        update.chargeId = created.chargeId;
        update.payStatus = status;
        send(update, CommonResult.class);
    }

    @Test
    public void billsShowDateAmountAndTheReportedState() throws Exception {
        loginDemo();
        pay(1, AppConfig.alipayType, 30, null, 0, 1);
        pay(4, AppConfig.wechatType, 288, "SHARE10", 10, 0);
        BillPageActivity screen = open(skip::openBillPage, "getPaymentRecord");
        assertEquals(2, screen.billList.size());

        // Row 0 is the later payment, the one with a code, so bills are listed newest first.
        BillViewHolder failed = (BillViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
        View row = failed.itemView;
        assertTrue(text(row, R.id.bill_time).matches("支付时间：\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}:\\d{2}"));
        assertEquals("支付方式：微信支付", text(row, R.id.bill_channel));
        assertEquals("会员类型：12个月", text(row, R.id.bill_type));
        assertEquals("支付金额：288.00", text(row, R.id.bill_amount));
        assertEquals("优惠金额：10.00", text(row, R.id.bill_discount_amount));
        assertEquals("优惠码：SHARE10", text(row, R.id.bill_discount_code));
        assertEquals("支付状态：支付失败", text(row, R.id.video_price));

        row = screen.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("支付方式：支付宝", text(row, R.id.bill_channel));
        assertEquals("会员类型：1个月", text(row, R.id.bill_type));
        assertEquals("支付金额：30.00", text(row, R.id.bill_amount));
        assertEquals("支付状态：支付成功", text(row, R.id.video_price));
    }

    @Test
    public void membershipStatusShowsTheStateAndTheAnnouncement() throws Exception {
        loginDemo();
        // The status screen also loads an announcement, which the test waits for separately.
        MembershipStatusActivity screen = open(skip::openMembershipStatus, "getAssociatorState");
        waitServed("getAssociatorAnnouncement", 1);
        assertEquals("普通用户", screen.mStateText.getText().toString());
        assertEquals("尚未开通会员", screen.mPeriodText.getText().toString());
        assertEquals("开通会员即可观看全部付费视频。", screen.mAnnouncementText.getText().toString());
    }

    /** Taps pay and answers the Ping++ stand-in's screen back to the payment screen. */
    private void payThroughPingpp(PaymentDetailsActivity screen) throws Exception {
        // Taps pay and polls for the activity started for result with request code 16, whose
        // charge extra must contain "ch_stub". It builds PaymentActivity from that intent so its
        // result comes from setNextResult, and passes that result back with receiveResult. At
        // least one request must have been served since the tap.
        int served = server.served().size();
        tap(screen.mPayView);
        ShadowActivity.IntentForResult[] next = {null};
        Backend.waitFor(() -> {
            next[0] = shadowOf(screen).getNextStartedActivityForResult();
            return next[0] != null && next[0].requestCode == 16;
        });
        ShadowActivity.IntentForResult started = next[0];
        assertEquals("com.briroto.share.wxapi.WXPayEntryActivity", started.intent.getComponent().getClassName());
        assertTrue(started.intent.getStringExtra(PaymentActivity.EXTRA_CHARGE).contains("ch_stub"));
        ActivityController<PaymentActivity> pingpp = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup();
        shadowOf(screen).receiveResult(started.intent, shadowOf(pingpp.get()).getResultCode(),
                shadowOf(pingpp.get()).getResultIntent());
        assertTrue(server.served().size() > served);
    }

    private boolean isMemberOnServer() throws Exception {
        GetAssociatorStateParams state = new GetAssociatorStateParams("test");
        state.userId = App.getInstance().getSession().getUserId();
        // A userType of 2 counts as a member.
        return send(state, AssociatorStateResult.class).data.userType == 2;
    }

    /** Whether the detail of a paid video shows its pay area in place of play (the member check). */
    private boolean payAreaShown(int paidVideoId) throws Exception {
        // getVideoInfo may already have been served, so open waits for one more answer than
        // before.
        int before = (int) server.served().stream().filter("getVideoInfo"::equals).count();
        Activity detail = open(a -> skip.openVideoDetail(a, paidVideoId), "getVideoInfo", before + 1);
        // A non-member sees the pay area of a paid video in place of its play area.
        return detail.findViewById(R.id.mPay_container).getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.mPlay_container).getVisibility() == View.GONE;
    }

    @Test
    public void buyingMembershipWithACodeAnswersUnpaidAndTheUserStaysANonMember() throws Exception {
        loginDemo();
        // The first of three plans is selected at first, at 30. Choosing the second gives 80, and
        // SHARE10 takes 10 off, so 80 - 10 = 70 is due.
        PaymentDetailsActivity screen = open(skip::openPaymentDetails, "getVipPrice");
        RadioGroup plans = screen.mPlanGroup;
        assertEquals(3, plans.getChildCount());
        assertEquals("月度会员 ¥30.00", ((TextView) plans.getChildAt(0)).getText().toString());
        assertEquals("应付金额：¥30.00", screen.mAmountText.getText().toString());
        tap(plans.getChildAt(1));
        assertEquals("应付金额：¥80.00", screen.mAmountText.getText().toString());

        screen.mCodeEdit.setText("SHARE10");
        tap(screen.mCheckCodeView);
        waitServed("getDiscountCodeStatus", 1);
        assertEquals("已优惠 ¥10.00", screen.mDiscountText.getText().toString());
        assertEquals("应付金额：¥70.00", screen.mAmountText.getText().toString());
        tap(screen.mWechatView);
        assertTrue(screen.mWechatView.isChecked());
        assertFalse(screen.mAlipayView.isChecked());

        // With no next result set, the payment ends in a failure dialog. updatePaymentStatus is
        // still sent and the screen finishes, but the user stays a non-member and video 1003 stays
        // locked.
        payThroughPingpp(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("fail\n支付失败", shadowOf((android.app.AlertDialog) dialog).getMessage().toString());
        waitServed("updatePaymentStatus", 1);
        assertTrue(screen.isFinishing());
        assertFalse(App.getInstance().getSession().isVip());
        assertFalse(isMemberOnServer());
        assertTrue(payAreaShown(1003));
    }

    @Test
    public void aPaidPaymentReportsStatus1AndTheMineTabShowsTheMemberView() throws Exception {
        loginDemo();
        // The controller is kept so pausing and resuming main makes the tab ask for the state
        // again.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        tap(main.findViewById(R.id.rl_vp_mainactivity_mine));
        waitServed("getAssociatorState", 1);
        tap(main.findViewById(R.id.btn_ordinary_users_open));
        // The tap on main recorded the payment screen's intent, so main becomes host and the
        // opener does nothing.
        host = main;
        PaymentDetailsActivity screen = open(a -> { }, "getVipPrice");

        PaymentActivity.setNextResult("success");
        payThroughPingpp(screen);
        assertEquals("支付成功", toastText());
        waitServed("updatePaymentStatus", 1);
        assertTrue(screen.isFinishing());
        assertTrue(isMemberOnServer());

        mainController.pause().resume();
        // The third getAssociatorState is the one sent on resume: one came from opening the tab,
        // one from isMemberOnServer.
        waitServed("getAssociatorState", 3);
        assertTrue(App.getInstance().getSession().isVip());
        View member = main.findViewById(R.id.fl_mine_member);
        assertNull(member.findViewById(R.id.btn_ordinary_users_open));
        tap(member.findViewById(R.id.btn_paid_member_status));
        // The fourth answer of the same action belongs to the status screen.
        MembershipStatusActivity status = open(a -> { }, "getAssociatorState", 4);
        assertEquals("会员", status.mStateText.getText().toString());
        assertTrue(status.mPeriodText.getText().toString().matches("有效期：\\d{4}-\\d{2}-\\d{2} 至 \\d{4}-\\d{2}-\\d{2}"));
        assertFalse(payAreaShown(1003));
    }

    @Test
    public void discountCodeAndCancelAnswers() throws Exception {
        loginDemo();
        PaymentDetailsActivity screen = open(skip::openPaymentDetails, "getVipPrice");
        // With no code typed, the screen refuses locally and sends nothing.
        tap(screen.mCheckCodeView);
        assertEquals("请输入优惠码", toastText());

        // An unknown code gives no discount, and the amount stays at the first plan's 30.
        screen.mCodeEdit.setText("NOSUCH");
        tap(screen.mCheckCodeView);
        waitServed("getDiscountCodeStatus", 1);
        assertEquals("优惠码无效或已过期", toastText());
        assertEquals("", screen.mDiscountText.getText().toString());
        assertEquals("应付金额：¥30.00", screen.mAmountText.getText().toString());

        // A cancelled payment shows a toast, sends no updatePaymentStatus and leaves the screen
        // open.
        PaymentActivity.setNextResult("cancel");
        payThroughPingpp(screen);
        assertEquals("已取消支付", toastText());
        Backend.waitForReplies();
        assertFalse(server.served().contains("updatePaymentStatus"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void customerServiceRefusesEmptyTextAndSendsFeedback() throws Exception {
        loginDemo();
        skip.openCustomerService(host);
        // Built straight from the host's recorded intent, without waiting for any served action.
        CustomerServiceCenterActivity screen = Robolectric.buildActivity(CustomerServiceCenterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View submit = screen.findViewById(R.id.btn_customer_service_submit);
        // Text of only spaces is refused before any addfeedback request.
        screen.mContentEdit.setText("   ");
        tap(submit);
        assertEquals("请输入反馈内容", toastText());
        assertFalse(server.served().contains("addfeedback"));

        screen.mContentEdit.setText("视频加载有点慢");
        screen.mPhoneEdit.setText("13800000001");
        // With text and a phone filled in, the feedback is sent, thanked with a toast, and the
        // screen finishes.
        tap(submit);
        waitServed("addfeedback", 1);
        assertEquals("感谢您的反馈", toastText());
        assertTrue(screen.isFinishing());
    }
}
