/*
 * Robolectric tests drive the teacher detail screen, its video pages, the video directory and a
 * unit's video pager against a stub server started fresh before each test, checking shown text,
 * started intents and the request names the server recorded. Each test opens teacher 11 from a
 * bare host activity, builds the launched activity from the intent Robolectric recorded, then
 * polls with Backend.waitFor until background loads have filled the views. Clicks on the same
 * screen are separated by settle() so the next click is taken. Login state and the AppConfig
 * statics openedVideoPage and videoCollectStates carry across screens within a test.
 */
package com.briroto.share.ui.professional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.briroto.share.App;
import com.briroto.share.AppConfig;
import com.briroto.share.Backend;
import com.briroto.share.R;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.stub.StubServer;
import com.briroto.share.ui.explore.QuestionAnswerActivity;
import com.briroto.share.ui.explore.VideoDetailActivity;
import com.briroto.share.ui.login.LoginActivity;
import com.briroto.share.ui.search.SearchActivity;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.videoplayer.player.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Jobs 10 and 11: a teacher's detail pages (info, follow, video pages) and video directory.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherDetailActivityTest {
    /**
     * Kept so tests can check server.served(), the names of requests the stub has answered, in
     * order.
     */
    private StubServer server;
    /**
     * A plain activity used only as the opener; launches from it are recorded by its shadow, not
     * run.
     */
    private Activity host;
    /**
     * Reassigned by every openTeacher call, so after a second open both fields point at the new
     * screen and the old one is only reachable if destroyed earlier.
     */
    private ActivityController<TeacherDetailActivity> controller;
    private TeacherDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }


    /** Opens teacher 11 from the opener's intent and waits for the info and the six video pages. */
    private void openTeacher() throws Exception {
        ActivitySkipUtils.getInstance().openTeacherDetail(host, 11);
        // getNextStartedActivity consumes the recorded intent, and setup() runs create, start and
        // resume before the loads finish.
        controller = Robolectric.buildActivity(TeacherDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        detail = controller.get();
        // Seven pages is the info page plus the teacher's six videos; the name-view check also
        // waits until the info fragment's views are bound.
        Backend.waitFor(() -> detail.pagerAdapter.getCount() == 7 && leftPage() != null && leftPage().mNameView != null);
    }

    /**
     * Returns the first info fragment attached to the detail, or null while none is attached yet,
     * which openTeacher's wait relies on.
     */
    private TeacherDetailLeftFragment leftPage() {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeacherDetailLeftFragment) {
                return (TeacherDetailLeftFragment) f;
            }
        }
        return null;
    }

    private TeacherDetailVideoFragment videoPage(FragmentActivity activity, int pageNumber) throws Exception {
        // A one-element array lets the polling lambda store its find; if two fragments match, the
        // last one seen wins.
        final TeacherDetailVideoFragment[] page = {null};
        Backend.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Page numbers count video pages from 1, so page 1 shows videos.get(0); a page
                // counts as found only once its collect button is bound.
                if (f instanceof TeacherDetailVideoFragment && ((TeacherDetailVideoFragment) f).pageNumber == pageNumber
                        && ((TeacherDetailVideoFragment) f).mCollectButton != null) {
                    page[0] = (TeacherDetailVideoFragment) f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** Runs what is due on the main looper, such as the click debouncer's re-enable. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next(Activity activity, Class<?> expected) {
        // Each call consumes one recorded launch, so consecutive calls check consecutive launches;
        // the simple name is the failure message when none was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void detailShowsHeaderInfoAndOnePagePerVideo() throws Exception {
        openTeacher();
        // The blurred header image is set asynchronously, so it is awaited before any header text
        // is read.
        Backend.waitFor(() -> detail.mBlurImage.getDrawable() != null);
        assertEquals("王老师", leftPage().mNameView.getText().toString());
        assertEquals("王老师", detail.mToolbarTitle.getText().toString());
        assertEquals(6, detail.videos.size());
        assertEquals(detail.videos.get(0).videoTitle, videoPage(detail, 1).mTitleView.getText().toString());

        // The title follows the page.
        detail.mTeacherDetailVp.setCurrentItem(2);
        // Pager item 2 is the second video because item 0 is the info page, giving "2 / 6" for six
        // videos; item 0 brings back the teacher's name.
        assertEquals("2 / 6", detail.mToolbarTitle.getText().toString());
        detail.mTeacherDetailVp.setCurrentItem(0);
        assertEquals("王老师", detail.mToolbarTitle.getText().toString());

        // The info menu item opens search with the teacher's name as the search_keyword extra.
        shadowOf(detail).clickMenuItem(R.id.menu_personal_info);
        Intent search = next(detail, SearchActivity.class);
        assertEquals("王老师", search.getStringExtra("search_keyword"));
    }

    /** Left within half a second of a swipe, or with a blur still running: nothing touches the gone views. */
    @Test
    public void leftSoonAfterASwipeOrDuringABlur() throws Exception {
        openTeacher();
        detail.mTeacherDetailVp.setCurrentItem(2);
        // Destroyed right after a swipe, then the clock moves 600 ms, past the half-second window,
        // so any delayed work runs against the gone views; the test passes if nothing throws.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        openTeacher();
        detail.mTeacherDetailVp.setCurrentItem(2);
        // This time the half second passes first, so the delayed work starts, and the destroy
        // lands while a blur may still be running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        controller.pause().stop().destroy();
        // Waits for the AsyncTask pool to go idle, then idles the main looper so any posted result
        // is delivered after the destroy.
        Backend.waitFor(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();

        // A unit pager built straight from extras, teacher 11 and directory 101, goes through the
        // same swipe-then-leave check.
        Intent intent = new Intent(App.getAppContext(), DirectoryDetailActivity.class)
                .putExtra("teacher_id", 11).putExtra("directory_id", 101);
        ActivityController<DirectoryDetailActivity> units = Robolectric.buildActivity(DirectoryDetailActivity.class, intent).setup();
        Backend.waitFor(() -> units.get().pagerAdapter.getCount() == 3);
        units.get().mTeacherDetailVp.setCurrentItem(1);
        units.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Follow and unfollow change the count shown and the stand-in's; logged out it asks for login. */
    @Test
    public void followChangesTheCountHereAndOnTheStandIn() throws Exception {
        openTeacher();
        TeacherDetailLeftFragment left = leftPage();
        // Logged out, a follow click only starts the login screen; no attentionTeacher request
        // reaches the server.
        assertEquals("120 人关注", left.mAttentionCountView.getText().toString());
        left.mAttentionButton.performClick();
        next(detail, LoginActivity.class);
        assertFalse(server.served().contains("attentionTeacher"));

        Backend.loginDemo();
        // After logging in, settle lets the button accept the next click.
        settle();
        left.mAttentionButton.performClick();
        Backend.waitFor(() -> left.teacherInfo.isAttention());
        // The shown count goes from 120 to 121 together with the follow flag, and the button label
        // switches to unfollow.
        assertEquals("121 人关注", left.mAttentionCountView.getText().toString());
        assertEquals(detail.getString(R.string.unfollow), left.mAttentionButton.getText().toString());

        // A fresh screen reads the follow back from the stand-in.
        controller.pause().stop().destroy();
        openTeacher();
        TeacherDetailLeftFragment again = leftPage();
        assertTrue(again.teacherInfo.isAttention());
        assertEquals("121 人关注", again.mAttentionCountView.getText().toString());
        // Unfollowing returns the count to 120 and the label to follow, which also leaves the
        // server unfollowed at the end of the test.
        again.mAttentionButton.performClick();
        Backend.waitFor(() -> !again.teacherInfo.isAttention());
        assertEquals("120 人关注", again.mAttentionCountView.getText().toString());
        assertEquals(detail.getString(R.string.follow), again.mAttentionButton.getText().toString());
    }

    @Test
    public void videoPageCollectsPlaysAsksAndOpensTheDetail() throws Exception {
        openTeacher();
        TeacherDetailVideoFragment page = videoPage(detail, 1);
        // Playing while logged out starts login, just as following does.
        page.mPlayButton.performClick();
        next(detail, LoginActivity.class);

        Backend.loginDemo();
        settle();
        // Collect toggles: the first click sets the flag and the collected label, the second after
        // settle clears both.
        page.mCollectButton.performClick();
        Backend.waitFor(() -> page.videoInfo.isCollected());
        assertEquals(detail.getString(R.string.is_collected), page.mCollectButton.getText().toString());
        settle();
        page.mCollectButton.performClick();
        Backend.waitFor(() -> !page.videoInfo.isCollected());
        assertEquals(detail.getString(R.string.collect), page.mCollectButton.getText().toString());

        settle();
        page.mPlayButton.performClick();
        Intent player = next(detail, PlayerActivity.class);
        // The player receives the whole VideoInfo as a parcelable; 1001 is the id of the teacher's
        // first video.
        assertEquals(1001, ((VideoInfo) player.getParcelableExtra("video_info")).videoID);

        settle();
        page.mQuestionButton.performClick();
        Intent questions = next(detail, QuestionAnswerActivity.class);
        assertEquals(1001, questions.getIntExtra("video_id", -1));
        // The served count is noted so the check below looks only at requests made after this
        // point.
        int served = server.served().size();
        Robolectric.buildActivity(QuestionAnswerActivity.class, questions).setup();
        Backend.waitFor(() -> server.served().subList(served, server.served().size()).contains("getQuestionAndReply"));

        settle();
        page.mDetailButton.performClick();
        // The detail button stores the page number, here 1, in AppConfig.openedVideoPage before
        // starting the video detail with the video id.
        assertEquals(1, AppConfig.openedVideoPage);
        assertEquals(1001, next(detail, VideoDetailActivity.class).getIntExtra("video_id", -1));
    }

    /** A video collected on the video detail shows collected on its page when the detail is left. */
    @Test
    public void collectStateIsCarriedBackFromTheVideoDetail() throws Exception {
        // Logged in first so the collect on the video detail is accepted.
        Backend.loginDemo();
        openTeacher();
        TeacherDetailVideoFragment page = videoPage(detail, 2);
        assertFalse(page.videoInfo.isCollected());
        page.mDetailButton.performClick();
        Intent intent = next(detail, VideoDetailActivity.class);
        // Paused and stopped but not destroyed, so the same instance can be brought back with
        // restart.
        controller.pause().stop();

        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // The collect button gets its icon once the detail has loaded.
        Backend.waitFor(() -> video.findViewById(R.id.mBottom_collect) != null
                && ((TextView) video.findViewById(R.id.mBottom_collect)).getCompoundDrawables()[1] != null);
        video.findViewById(R.id.mBottom_collect).performClick();
        // videoCollectStates is keyed by video id and holds 1 once video 1002 is collected, 0 once
        // uncollected.
        Backend.waitFor(() -> Integer.valueOf(1).equals(AppConfig.videoCollectStates.get(1002)));

        // Returning to the detail reads that map, so the second video, page 2, shows collected
        // without reopening the screen.
        controller.restart().start().resume();
        assertTrue(detail.videos.get(1).isCollected());
        TeacherDetailVideoFragment back = videoPage(detail, 2);
        assertEquals(detail.getString(R.string.is_collected), back.mCollectButton.getText().toString());

        // Uncollected from the page again, so the stand-in keeps no collection for other tests.
        settle();
        // Uncollecting from the page sets the map entry for 1002 back to 0.
        back.mCollectButton.performClick();
        Backend.waitFor(() -> Integer.valueOf(0).equals(AppConfig.videoCollectStates.get(1002)));
    }

    /** Series and units of a teacher; a unit opens its videos, also after a video page set openedVideoPage. */
    @Test
    public void directoryListsSeriesAndAUnitOpensItsVideos() throws Exception {
        openTeacher();
        // A video page opened before leaves its number in openedVideoPage.
        videoPage(detail, 3).mDetailButton.performClick();
        next(detail, VideoDetailActivity.class);
        controller.pause().resume();
        assertEquals(3, AppConfig.openedVideoPage);
        // The info page's directory entry opens the video directory with the teacher id.
        leftPage().mDirectoryView.performClick();
        Intent intent = next(detail, VideoDirectoryActivity.class);
        assertEquals(11, intent.getIntExtra("teacher_id", -1));

        VideoDirectoryActivity directory = Robolectric.buildActivity(VideoDirectoryActivity.class, intent).setup().get();
        // The directory holds two series; the first has two units, and its group and child rows
        // are built through the adapter to read their text.
        Backend.waitFor(() -> directory.adapter.getGroupCount() == 2);
        ExpandableListView list = directory.mDirectoryListView;
        assertEquals("七年级数学", ((TextView) directory.adapter.getGroupView(0, false, null, list).findViewById(R.id.tv_serial_name)).getText().toString());
        assertEquals(2, directory.adapter.getChildrenCount(0));
        assertEquals("有理数", ((TextView) directory.adapter.getChildView(0, 0, false, null, list).findViewById(R.id.tv_unit_name)).getText().toString());
        list.expandGroup(0);
        // After expanding the first series the list shows at least three rows: the series row and
        // its two units.
        Backend.waitFor(() -> list.getChildCount() >= 3);
        // Row 1 is the first unit of the first series, which opens the unit pager for directory
        // 101.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent units = next(directory, DirectoryDetailActivity.class);
        assertEquals(101, units.getIntExtra("directory_id", -1));

        DirectoryDetailActivity videos = Robolectric.buildActivity(DirectoryDetailActivity.class, units).setup().get();
        // The unit pager has three pages, and its first video page shows video 1001.
        Backend.waitFor(() -> videos.pagerAdapter.getCount() == 3);
        assertEquals(1001, videoPage(videos, 1).videoInfo.videoID);
    }
}
