/*
 * Drives the explore-area screens end to end under Robolectric: each test starts a fresh
 * StubServer, opens screens from the intents the previous screen started, clicks views, and waits
 * for Volley replies before checking lists, texts and visibility. The helpers share one rhythm:
 * act, wait through Backend for replies, then idle the main looper so posted work and delayed UI
 * updates run. The later tests feed built result pages straight into the response listeners, or
 * poke the carousel handler and adapters, to pin down the paging, wrap-around, reply-mode and
 * paid-video rules the flows depend on.
 */
package com.briroto.share.ui.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.briroto.share.App;
import com.briroto.share.AppConfig;
import com.briroto.share.Backend;
import com.briroto.share.MainActivity;
import com.briroto.share.R;
import com.briroto.share.model.QuestionAndReplyInfo;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.model.QuestionInfo;
import com.briroto.share.network.gsonbean.result.ResultVideoGroup;
import com.briroto.share.network.gsonbean.result.TeacherSeriesVideoResult;
import com.pingplusplus.android.PaymentActivity;
import com.briroto.share.stub.StubServer;
import com.briroto.share.ui.login.LoginActivity;
import com.briroto.share.ui.mine.PaymentDetailsActivity;
import com.briroto.share.ui.professional.TeacherDetailActivity;
import com.briroto.share.ui.professional.TeacherDetailVideoFragment;
import com.briroto.share.ui.search.SearchActivity;
import com.briroto.share.ui.settings.AboutUsActivity;
import com.briroto.share.ui.settings.WebViewActivity;
import com.briroto.share.videoplayer.player.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Jobs 12 to 17: the explore tab, web pages, hot videos, a teacher's series, the video detail and
 * questions and answers, each started as a user starts it, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreJobsTest {
    /**
     * Set anew for each test; its served() list records each action name the stub answered, which
     * served(String) counts.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    // ----- helpers -----

    private static void settle() {
        // Advances the main looper 300 ms of virtual time, so posted and briefly delayed runnables
        // run before the next assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }


    private static String toastText() {
        // The app's toasts use a custom view, so their text is read from R.id.toast_custom_text;
        // if no toast has been shown, this throws instead of returning.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_custom_text)).getText().toString();
    }

    private static Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so repeated calls walk through the started
        // activities in order; the null check fails a click that started nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The target class is checked before building, so a wrong route fails here rather than
        // later with an unrelated error.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * The stub counts every load, including those made while a screen opens, so tests compare a
     * count taken before an action with one taken after it.
     */
    private int served(String action) {
        int n = 0;
        for (String a : server.served()) {
            if (a.equals(action)) n++;
        }
        return n;
    }

    /** Waits until Volley has delivered every reply asked for so far. */
    private static void replied() throws Exception {
        // After the replies are delivered, settle lets the main thread run the UI updates they
        // queued.
        Backend.waitForReplies();
        settle();
    }

    /**
     * Calls the layout's own OnRefreshListener, read from its private field mListener, as a
     * finished pull gesture would, without simulating the drag.
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    private static void scrollToEnd(RecyclerView list) {
        settle();
        // 100000 px is far past any list here, so the list reaches its end; the settle calls let
        // layout happen first and then let the scroll's load-more request go out.
        list.scrollBy(0, 100000);
        settle();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list is scrolled there and settled first.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean dotSelected(ExploreFragment explore, int i) {
        GradientDrawable dot = (GradientDrawable) explore.mBannerIndicate.getChildAt(i).getBackground();
        // A dot counts as selected when its GradientDrawable colour is opaque white; other dots
        // hold another colour.
        return dot.getColor().getDefaultColor() == 0xFFFFFFFF;
    }

    private ExploreFragment openExploreTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the tab view shows the explore page; the fragment is then looked up among the
        // activity's fragments, and the last match is kept.
        main.findViewById(R.id.rl_vp_mainactivity_explore).performClick();
        settle();
        ExploreFragment explore = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExploreFragment) explore = (ExploreFragment) f;
        }
        assertNotNull(explore);
        final ExploreFragment fragment = explore;
        // Banners arrive with the home-page reply, so an empty list means the first load has not
        // been handled yet.
        Backend.waitFor(() -> !fragment.banners.isEmpty());
        settle();
        return fragment;
    }

    private VideoDetailActivity openDetailFromExplore(int row) throws Exception {
        ExploreFragment explore = openExploreTab();
        // The row index counts the recommend list's extra first item, so row 1 is the first video.
        row(explore.mRecyclerView, row).performClick();
        VideoDetailActivity detail = open(VideoDetailActivity.class, next(explore.getActivity()));
        // The detail screen loads its info and related videos in separate replies; both must have
        // arrived.
        Backend.waitFor(() -> detail.videoInfo != null && !detail.relatedVideos.isEmpty());
        settle();
        return detail;
    }

    // ----- job 12 -----

    @Test
    public void exploreTabShowsItsSectionsScrollsTheBannerPagesAndRefreshes() throws Exception {
        ExploreFragment explore = openExploreTab();
        // The stub's home page gives two banners, and one indicator dot is made per banner.
        assertEquals(2, explore.mBannerVp.getAdapter().getCount());
        assertEquals(2, explore.mBannerIndicate.getChildCount());
        assertTrue(dotSelected(explore, 0));
        assertEquals(6, explore.mHotContainer.getChildCount());
        assertEquals(explore.hotVideos.get(0).videoTitle,
                ((TextView) explore.mHotContainer.getChildAt(0).findViewById(R.id.explore_hot_title)).getText().toString());
        assertEquals("新概念英语",
                ((TextView) explore.mForeignContainer.getChildAt(0).findViewById(R.id.explore_foreign_name)).getText().toString());
        // The recommend adapter shows one item ahead of its six videos, so it reports 7.
        assertEquals(1 + 6, explore.recommendAdapter.getItemCount());
        assertEquals("正数和负数", ((TextView) row(explore.mRecyclerView, 1).findViewById(R.id.video_item_title)).getText().toString());

        // The carousel moves on its own (its timer), the indicator follows.
        Backend.waitFor(() -> explore.mBannerVp.getCurrentItem() == 1);
        // The carousel timer has moved to page 1, and the dots follow.
        assertTrue(dotSelected(explore, 1));
        assertFalse(dotSelected(explore, 0));

        // A swipe back to the first page.
        explore.mBannerVp.beginFakeDrag();
        // A positive drag moves the content right, which reveals the previous page, page 0 here.
        explore.mBannerVp.fakeDragBy(explore.mBannerVp.getWidth() * 0.8f);
        explore.mBannerVp.endFakeDrag();
        settle();
        assertEquals(0, explore.mBannerVp.getCurrentItem());
        assertTrue(dotSelected(explore, 0));

        // Scrolling to the end asks for the next recommended page.
        int pages = served("getRecommendVideos");
        // The count is taken before scrolling, so exactly one new request shows that reaching the
        // end asked for one more page.
        scrollToEnd(explore.mRecyclerView);
        replied();
        assertEquals(pages + 1, served("getRecommendVideos"));

        int loads = served("getVideoHomePage");
        pullToRefresh(explore.mSwipeRefreshLayout);
        // Waiting for both the extra load and the end of refreshing ensures the reply has been
        // handled before the list size is read.
        Backend.waitFor(() -> served("getVideoHomePage") == loads + 1 && !explore.mSwipeRefreshLayout.isRefreshing());
        // Back to 6 rather than 6 plus the appended page, so a refresh replaces the list instead
        // of adding to it.
        assertEquals(6, explore.recommendVideos.size());
    }

    // ----- job 13 -----

    @Test
    public void bannersAndPolicyLinksOpenTheirPages() throws Exception {
        ExploreFragment explore = openExploreTab();
        Activity main = explore.getActivity();
        Intent web = null;
        Intent video = null;
        // Only attached pages are children of the ViewPager; with two banners both pages are
        // attached, and each click's intent is sorted by its target class.
        for (int i = 0; i < explore.mBannerVp.getChildCount(); i++) {
            explore.mBannerVp.getChildAt(i).performClick();
            Intent intent = next(main);
            if (intent.getComponent().getClassName().equals(WebViewActivity.class.getName())) web = intent;
            else video = intent;
        }
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        // The video banner carries its video id 2001 in the "video_id" extra.
        assertEquals(2001, video.getIntExtra("video_id", 0));
        WebViewActivity page = open(WebViewActivity.class, web);
        assertEquals(main.getString(0x7f070169), page.getTitle().toString());
        assertEquals("https://www.example.com/share/about.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.about_us_service_policy).performClick();
        // About-us links open the same WebViewActivity, titled from string resources and loading a
        // policy page chosen by the link.
        page = open(WebViewActivity.class, next(about));
        assertEquals(about.getString(R.string.personal_service_policy), page.getTitle().toString());
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("servicePolicy.html"));
        about.findViewById(R.id.about_us_privacy_statement).performClick();
        page = open(WebViewActivity.class, next(about));
        assertEquals(about.getString(R.string.personal_privacy_statement), page.getTitle().toString());
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("PrivacyStatement.html"));
    }

    // ----- job 14 -----

    @Test
    public void hotVideosListRefreshPageAndOpenADetail() throws Exception {
        ExploreFragment explore = openExploreTab();
        explore.mHotMoreView.performClick();
        HotVideoActivity hot = open(HotVideoActivity.class, next(explore.getActivity()));
        Backend.waitFor(() -> !hot.videoList.isEmpty() && !hot.mSwipeRefreshLayout.isRefreshing());
        // The stub's first hot page holds 16 videos.
        assertEquals(16, hot.videoList.size());
        assertEquals(View.GONE, hot.mNoDataView.getVisibility());

        int pages = served("getHotVideos");
        scrollToEnd(hot.mRecyclerView);
        replied();
        assertEquals(pages + 1, served("getHotVideos"));
        // One more request was served but the size stays at 16, so the extra page added no items.
        assertEquals(16, hot.videoList.size());
        pullToRefresh(hot.mSwipeRefreshLayout);
        replied();
        assertEquals(pages + 2, served("getHotVideos"));
        // After a refresh the size is 16 rather than 32, so refreshing replaces the list.
        assertEquals(16, hot.videoList.size());

        row(hot.mRecyclerView, 0).performClick();
        Intent intent = next(hot);
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 is the first video, since this list has no leading item.
        assertEquals(hot.videoList.get(0).videoID, intent.getIntExtra("video_id", 0));
    }

    // ----- job 15 -----

    @Test
    public void aTeachersSeriesListRefreshPageAndOpenADetail() throws Exception {
        ExploreFragment explore = openExploreTab();
        explore.mForeignContainer.getChildAt(0).performClick();
        TeacherSeriesVideoActivity series = open(TeacherSeriesVideoActivity.class, next(explore.getActivity()));
        Backend.waitFor(() -> !series.videos.isEmpty() && !series.mSwipeRefreshLayout.isRefreshing());
        assertEquals(4, series.videos.size());
        assertEquals("新概念英语", series.mToolbarTitle.getText().toString());
        // The offset is 20 after a first page of only 4 videos, so it advances by a fixed step
        // rather than by the count received.
        assertEquals(20, series.offset);

        int pages = served("getVideosBySerialName");
        scrollToEnd(series.mRecyclerView);
        replied();
        assertEquals(pages + 1, served("getVideosBySerialName"));
        assertEquals(4, series.videos.size());
        pullToRefresh(series.mSwipeRefreshLayout);
        replied();
        assertEquals(pages + 2, served("getVideosBySerialName"));
        assertEquals(4, series.videos.size());

        row(series.mRecyclerView, 1).performClick();
        Intent intent = next(series);
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        // No leading item here either: row 1 is videos.get(1).
        assertEquals(series.videos.get(1).videoID, intent.getIntExtra("video_id", 0));
    }

    // ----- job 16 -----

    @Test
    public void videoDetailInfoRelatedCollectPlayTeacherLabelAndQuestions() throws Exception {
        // Row 1 on the explore list is the first recommended video, id 1001.
        VideoDetailActivity detail = openDetailFromExplore(1);
        assertEquals(1001, detail.videoInfo.videoID);
        assertEquals("正数和负数", detail.videoTitle.getText().toString());
        assertEquals("王老师", detail.teacherName.getText().toString());
        assertEquals("数学", detail.label1.getText().toString());
        assertEquals(View.VISIBLE, detail.label3.getVisibility());
        assertEquals(View.VISIBLE, detail.playContainer.getVisibility());
        assertEquals(View.GONE, detail.payContainer.getVisibility());
        assertEquals(View.GONE, detail.mLoadingView.getVisibility());
        assertEquals(View.VISIBLE, detail.separatorView.getVisibility());
        // The related adapter also has one item ahead of the videos, which is why row 1 below
        // opens relatedVideos.get(0).
        assertEquals(1 + detail.relatedVideos.size(), detail.relatedAdapter.getItemCount());

        // Logged out: collect and play ask for a login first.
        detail.collectButton.performClick();
        // While logged out, collecting shows the not-logged-in toast and opens LoginActivity.
        assertEquals(detail.getString(R.string.tip_not_login), toastText());
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
        detail.playButton.performClick();
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());

        // Logs in the demo user, after which collect and play work without the login detour.
        Backend.loginDemo();
        detail.collectButton.performClick();
        Backend.waitFor(() -> detail.videoInfo.isCollected());
        assertEquals(detail.getString(R.string.is_collected), detail.collectButton.getText().toString());
        // A successful collect also records state 1 for video 1001 in
        // AppConfig.videoCollectStates.
        assertEquals(Integer.valueOf(1), AppConfig.videoCollectStates.get(1001));
        detail.collectButton.performClick();
        Backend.waitFor(() -> !detail.videoInfo.isCollected());
        assertEquals(detail.getString(R.string.collect), detail.collectButton.getText().toString());

        detail.playButton.performClick();
        Intent play = next(detail);
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1001, ((VideoInfo) play.getParcelableExtra("video_info")).videoID);

        detail.teacherAvatar.performClick();
        Intent teacher = next(detail);
        assertEquals(TeacherDetailActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals(11, teacher.getIntExtra("teacher_id", 0));

        detail.label1.performClick();
        Intent search = next(detail);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("数学", search.getStringExtra("search_keyword"));
        assertEquals(1, search.getIntExtra("search_type", 0));

        detail.shareButton.performClick();
        // The share button starts no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
        detail.commentButton.performClick();
        Intent questions = next(detail);
        assertEquals(AskQuestionsActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals(1001, questions.getIntExtra("video_id", 0));

        // A related video opens its own detail; the end of the list asks for more.
        row(detail.mRelativeRecyclerView, 1).performClick();
        // The end-of-list check below counts getRelationVideos requests from this point on.
        assertEquals(detail.relatedVideos.get(0).videoID, next(detail).getIntExtra("video_id", 0));
        int pages = served("getRelationVideos");
        scrollToEnd(detail.mRelativeRecyclerView);
        replied();
        assertEquals(pages + 1, served("getRelationVideos"));
    }

    // ----- job 17 -----

    @Test
    public void askQuestionsListsAsksRepliesAndExpandsReplies() throws Exception {
        // Logged in before opening, so asking and replying reach the stub without a login screen.
        Backend.loginDemo();
        VideoDetailActivity detail = openDetailFromExplore(2);
        detail.commentButton.performClick();
        AskQuestionsActivity ask = open(AskQuestionsActivity.class, next(detail));
        Backend.waitFor(() -> !ask.swipeRefreshLayout.isRefreshing());
        // The stub has no questions for this video yet, so the no-data view shows.
        assertTrue(ask.questions.isEmpty());
        assertEquals(View.VISIBLE, ask.noDataView.getVisibility());

        // Empty text is refused.
        ask.questionInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Pressing done with empty input is refused with a toast, and nothing is sent.
        assertEquals(ask.getString(R.string.qa_input_empty), toastText());

        ask.questionInput.setText("怎样合并同类项？");
        ask.questionInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Backend.waitFor(() -> ask.questions.size() == 1);
        settle();
        assertEquals(ask.getString(R.string.succeed_upload_question), toastText());
        // After a successful send, the input is cleared for the next question.
        assertEquals("", ask.questionInput.getText().toString());
        assertEquals(View.GONE, ask.noDataView.getVisibility());
        View item = row(ask.questionRecyclerView, 0);
        assertEquals("怎样合并同类项？", ((TextView) item.findViewById(R.id.live_item_info_content)).getText().toString());

        // Three replies to the question, each after a tap on it.
        for (int i = 1; i <= 3; i++) {
            // The row is fetched again on each pass, since the list rebinds after each reply.
            row(ask.questionRecyclerView, 0).findViewById(R.id.live_item_info_content).performClick();
            assertEquals(ask.modeReply, ask.mode);
            ask.questionInput.setText("回复" + i);
            ask.questionInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
            final int n = i;
            // The reply list can be null before the first reply, so the null check comes before
            // the size check.
            Backend.waitFor(() -> ask.questions.get(0).replyQuestion != null && ask.questions.get(0).replyQuestion.size() == n);
            assertEquals(ask.modeAsk, ask.mode);
        }
        assertEquals(ask.getString(R.string.succeed_to_answer_question), toastText());
        settle();

        // Reloaded from the stand-in, the replies come back; more than two fold.
        pullToRefresh(ask.swipeRefreshLayout);
        Backend.waitFor(() -> !ask.swipeRefreshLayout.isRefreshing());
        settle();
        item = row(ask.questionRecyclerView, 0);
        // Question rows hold their replies in a ListView, with an expand toggle below it.
        ListView replies = (ListView) item.findViewById(R.id.question_reply_container);
        TextView expand = (TextView) item.findViewById(R.id.question_reply_expand);
        assertEquals(3, ask.questions.get(0).replyQuestion.size());
        // Of 3 replies, 2 are shown while folded, and the expand view is visible.
        assertEquals(2, replies.getAdapter().getCount());
        assertEquals(View.VISIBLE, expand.getVisibility());
        expand.performClick();
        assertEquals(3, replies.getAdapter().getCount());
        assertEquals(QuestionAndReplyInfo.EXPAND, ask.questions.get(0).isExpand);
        assertEquals(ask.getString(R.string.collapse_more_replies), expand.getText().toString());
    }

    @Test
    public void questionAnswerFromATeachersVideoPageListsAsksAndReplies() throws Exception {
        Backend.loginDemo();
        TeacherDetailActivity teacher = Robolectric.buildActivity(TeacherDetailActivity.class,
                new Intent(App.getAppContext(), TeacherDetailActivity.class).putExtra("teacher_id", 12)).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) teacher.findViewById(R.id.bcvp);
        // The teacher's pages appear only after its reply arrives, and page 1 is needed.
        Backend.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
        // false skips the scroll animation, so settle is enough for the page to become current.
        pager.setCurrentItem(1, false);
        settle();
        TeacherDetailVideoFragment page = null;
        for (Fragment f : teacher.getSupportFragmentManager().getFragments()) {
            // The fragment manager can hold more than one of these fragments, so only the resumed
            // one with a view is taken.
            if (f instanceof TeacherDetailVideoFragment && f.isResumed() && f.getView() != null) {
                page = (TeacherDetailVideoFragment) f;
                break;
            }
        }
        page.getView().findViewById(R.id.video_question).performClick();
        QuestionAnswerActivity qa = open(QuestionAnswerActivity.class, next(teacher));
        Backend.waitFor(() -> !qa.mSwipeRefreshLayout.isRefreshing());

        View send = qa.findViewById(R.id.question_send);
        send.performClick();
        assertEquals(qa.getString(R.string.qa_input_empty), toastText());

        qa.mEditText.setText("Lesson 1 的重点是什么？");
        settle(); // the send view's debounce
        send.performClick();
        Backend.waitFor(() -> qa.questionList.size() == 1 && !qa.mSwipeRefreshLayout.isRefreshing());
        assertEquals(qa.getString(R.string.succeed_upload_question), toastText());
        settle();

        row(qa.mRecyclerView, 0).performClick();
        // Tapping a question enters reply mode, and the hint changes to the reply hint.
        assertTrue(qa.replying);
        assertEquals(qa.getString(R.string.qa_hint_reply), qa.mEditText.getHint().toString());
        qa.mEditText.setText("问候与致歉。");
        settle();
        send.performClick();
        Backend.waitFor(() -> qa.questionList.get(0).replyQuestion != null && qa.questionList.get(0).replyQuestion.size() == 1);
        assertEquals(qa.getString(R.string.succeed_to_answer_question), toastText());
        assertFalse(qa.replying);
        // After the reply is sent, reply mode ends and the selection resets to -1.
        assertEquals(-1, qa.selectedPosition);
    }

    // ----- the rules the jobs rest on -----

    private static ArrayList<VideoInfo> videos(int count) {
        ArrayList<VideoInfo> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            VideoInfo v = new VideoInfo();
            // Ids from 9000 upward, with titles "v0", "v1" and so on.
            v.videoID = 9000 + i;
            v.videoTitle = "v" + i;
            list.add(v);
        }
        return list;
    }

    /**
     * A successful result page holding count made-up videos.
     */
    private static ResultVideoGroup page(int count) {
        ResultVideoGroup result = new ResultVideoGroup();
        result.status = "ok";
        result.data = videos(count);
        return result;
    }

    @Test
    public void pagesAppendByTheirStepAndAFirstPageReplaces() throws Exception {
        ExploreFragment explore = openExploreTab();
        // Explore's offset equals the videos received: 6 after the first page.
        assertEquals(6, explore.recommendOffset);
        new RecommendVideoResponseListener(explore).onSuccess(page(10));
        assertEquals(16, explore.recommendVideos.size());
        // 6 + 10 = 16 videos and offset 16, so appending grows both by the page's count.
        assertEquals(16, explore.recommendOffset);
        new RecommendVideoResponseListener(explore).onSuccess(page(0));
        assertEquals(16, explore.recommendVideos.size());

        HotVideoActivity hot = Robolectric.buildActivity(HotVideoActivity.class).setup().get();
        replied();
        // The hot list's offset is 30 after a first page of 16 videos: a fixed step of 30 per
        // page.
        assertEquals(30, hot.offset);
        new HotVideoResponseListener(hot).onSuccess(page(30));
        assertEquals(46, hot.videoList.size());
        // 16 + 30 = 46 videos; the offset steps from 30 to 60.
        assertEquals(60, hot.offset);
        // An offset of 0 marks the next reply as a first page, which replaces the list.
        hot.offset = 0;
        new HotVideoResponseListener(hot).onSuccess(page(3));
        assertEquals(3, hot.videoList.size());
        // The 3 items replace the list, and the offset goes to one step, 30.
        assertEquals(30, hot.offset);
        // An empty page at a non-zero offset leaves the list as it is.
        new HotVideoResponseListener(hot).onSuccess(page(0));
        assertEquals(3, hot.videoList.size());
        hot.offset = 0;
        new HotVideoResponseListener(hot).onSuccess(page(0));
        // An empty first page shows the no-data view.
        assertEquals(View.VISIBLE, hot.mNoDataView.getVisibility());

        TeacherSeriesVideoActivity series = Robolectric.buildActivity(TeacherSeriesVideoActivity.class,
                new Intent().putExtra("teacher_id", 12).putExtra("serial_name", "新概念英语")).setup().get();
        replied();
        // The series list steps by 20: 20 after the first page, then 40.
        assertEquals(20, series.offset);
        TeacherSeriesVideoResult more = new TeacherSeriesVideoResult();
        more.mStatus = "ok";
        more.mData = videos(20);
        new TeacherSeriesCallback(series).onSuccess(more);
        assertEquals(24, series.videos.size());
        // 4 + 20 = 24 videos.
        assertEquals(40, series.offset);
    }

    @Test
    public void theCarouselWrapsBetweenItsEnds() throws Exception {
        ExploreFragment explore = openExploreTab();
        ViewPager pager = explore.mBannerVp;
        // With two banners, page 1 is the last page.
        pager.setCurrentItem(1, false);
        // A timer tick on the last page goes back to the first.
        Message tick = new Message();
        // A message carrying arg1 1001 acts as the carousel's timer tick; from the last page it
        // goes to page 0.
        tick.arg1 = 1001;
        explore.bannerHandler.sendMessage(tick);
        settle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(dotSelected(explore, 0));

        // Dragging past the first page shows the last one, past the last page the first one.
        pager.beginFakeDrag();
        // Half a width to the right from page 0 has no earlier page to reveal, and the carousel
        // wraps to the last page, 1.
        pager.fakeDragBy(pager.getWidth() * 0.5f);
        pager.endFakeDrag();
        settle();
        // Half a width to the left from the last page wraps back to page 0.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(dotSelected(explore, 1));
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.5f);
        pager.endFakeDrag();
        settle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(dotSelected(explore, 0));
        // After the drags end, carousel scrolling is enabled again.
        assertTrue(explore.bannerScrollEnabled);
    }

    @Test
    public void replyModeStartsOnATapAndEndsOnAScrollOrASecondTap() throws Exception {
        AskQuestionsActivity ask = Robolectric.buildActivity(AskQuestionsActivity.class,
                new Intent().putExtra("video_id", 4002)).setup().get();
        replied();
        for (int i = 0; i < 12; i++) {
            QuestionAndReplyInfo q = new QuestionAndReplyInfo();
            q.questionId = 100 + i;
            // Question 1 has an empty name and empty content, for the rebinding check below.
            q.content = i == 1 ? "" : "q" + i;
            q.displayName = i == 1 ? "" : "u";
            q.imageUrl = "https://media.example/img/u.jpg";
            ask.questions.add(q);
        }
        // Twelve rows give the list room to scroll, which the scroll-ends-reply step needs.
        ask.questionAdapter.notifyDataSetChanged();
        settle();
        row(ask.questionRecyclerView, 0).findViewById(R.id.live_item_info_content).performClick();
        assertEquals(ask.modeReply, ask.mode);
        assertEquals(0, ask.replyPosition);
        assertEquals(ask.getString(R.string.qa_hint_reply), ask.questionInput.getHint().toString());
        // Any scroll of the question list leaves reply mode and restores the ask hint.
        ask.questionRecyclerView.scrollBy(0, 50);
        assertEquals(ask.modeAsk, ask.mode);
        assertEquals(ask.getString(R.string.ask_question_hint), ask.questionInput.getHint().toString());
        // A question with no name or text, bound into a recycled row, shows neither of the old ones.
        RecyclerView.ViewHolder recycled = ask.questionRecyclerView.findViewHolderForAdapterPosition(0);
        // Binding the empty question into row 0's holder must clear the "u" and "q0" it showed,
        // not leave them in place.
        ask.questionAdapter.onBindViewHolder(recycled, 1);
        assertEquals("", ((TextView) recycled.itemView.findViewById(R.id.live_item_info_name)).getText().toString());
        assertEquals("", ((TextView) recycled.itemView.findViewById(R.id.live_item_info_content)).getText().toString());

        QuestionAnswerActivity qa = Robolectric.buildActivity(QuestionAnswerActivity.class,
                new Intent().putExtra("video_id", 4002)).setup().get();
        replied();
        QuestionInfo q = new QuestionInfo();
        q.content = "q";
        q.imgUrl = "https://media.example/img/u.jpg";
        qa.questionList.add(q);
        qa.questionAdapter.notifyDataSetChanged();
        settle();
        View item = row(qa.mRecyclerView, 0);
        // Each tap on the same row toggles reply mode: on, off with selection -1 and the ask hint,
        // then on again at position 0.
        item.performClick();
        assertTrue(qa.replying);
        item.performClick();
        assertFalse(qa.replying);
        assertEquals(-1, qa.selectedPosition);
        assertEquals(qa.getString(R.string.qa_hint_ask), qa.mEditText.getHint().toString());
        item.performClick();
        assertTrue(qa.replying);
        assertEquals(0, qa.selectedPosition);
    }

    @Test
    public void aPaidVideoPlaysForMembersOnlyAndCollectWaitsForTheDetail() throws Exception {
        Backend.loginDemo();
        // The next getVideoInfo is answered with error 2052, so the detail screen gets no video
        // info.
        server.failNext("getVideoInfo", 2052);
        VideoDetailActivity detail = open(VideoDetailActivity.class,
                new Intent(App.getAppContext(), VideoDetailActivity.class).putExtra("video_id", 1003));
        replied();
        assertNull(detail.videoInfo);
        detail.collectButton.performClick();
        // Without video info, collect does nothing and starts no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());

        detail = open(VideoDetailActivity.class, new Intent(App.getAppContext(), VideoDetailActivity.class).putExtra("video_id", 1003));
        replied();
        // For this paid video and a non-member, the pay container shows in place of the play
        // container.
        assertEquals(View.VISIBLE, detail.payContainer.getVisibility());
        assertEquals(View.GONE, detail.playContainer.getVisibility());
        detail.buyButton.performClick();
        PaymentDetailsActivity payment = open(PaymentDetailsActivity.class, next(detail));
        replied();

        // Paid through the Ping++ stand-in, told by this test to answer paid.
        payment.findViewById(R.id.btn_payment_pay).performClick();
        replied();
        // The pay button starts an activity for a result, and the intent it sent is reused to
        // build that activity.
        Intent charge = shadowOf(payment).getNextStartedActivityForResult().intent;
        // Set before building, so the payment activity answers with the result "success".
        PaymentActivity.setNextResult("success");
        PaymentActivity ping = Robolectric.buildActivity(PaymentActivity.class, charge).setup().get();
        // Hands the payment activity's result code and data back to the payment screen, as a
        // returning activity would.
        shadowOf(payment).receiveResult(charge, shadowOf(ping).getResultCode(), shadowOf(ping).getResultIntent());
        replied();
        // The session is not a member yet; logging in again refreshes it with member status.
        assertFalse(App.getInstance().getSession().isVip());
        Backend.loginDemo();
        assertTrue(App.getInstance().getSession().isVip());

        detail = open(VideoDetailActivity.class, new Intent(App.getAppContext(), VideoDetailActivity.class).putExtra("video_id", 1003));
        replied();
        // Now a member, the same paid video shows play instead of pay.
        assertEquals(View.GONE, detail.payContainer.getVisibility());
        assertEquals(View.VISIBLE, detail.playContainer.getVisibility());
    }
}
