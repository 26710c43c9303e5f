/*
 * Exercises TeacherFragment inside MainActivity under Robolectric. openTeacherTab starts the main
 * screen with the intent openMainClearTop records, finds the fragment among the activity's
 * fragments, lets the delayed first refresh fire and waits for the spinner to stop. Tests then
 * read the fragment's fields directly: the teacher list, paging offset, grade filter and filter
 * panel views. They count getTeachersMain entries in the server's served() log to tell whether a
 * request went out. The fixed qualifier gives every test the same screen size for layout and
 * scrolling.
 */
package com.briroto.share.ui.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briroto.share.App;
import com.briroto.share.Backend;
import com.briroto.share.MainActivity;
import com.briroto.share.R;
import com.briroto.share.model.TeacherInfo;
import com.briroto.share.stub.StubServer;
import com.briroto.share.ui.login.LoginActivity;
import com.briroto.share.ui.professional.TeacherDetailActivity;
import com.briroto.share.ui.search.SearchActivity;
import com.briroto.share.ui.settings.APPNotificationActivity;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.CacheHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 9: the teacher tab of the main screen, against the stand-in (4 teachers, so one page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h320dp")
public class TeacherFragmentTest {
    private StubServer server;
    /**
     * Kept so a test can recreate the activity; fragment is only looked up in openTeacherTab, so
     * after recreate the tests keep using the instance found before it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private TeacherFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Only the server is started here; tests that need a login do it themselves, as
        // menuOpensSearchAndNotificationsAfterLogin does midway.
        server = Backend.start();
    }

    /** Opens the main screen the way openMainClearTop does and waits for the first page. */
    private void openTeacherTab() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySkipUtils.getInstance().openMainClearTop(host);
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        main = controller.get();
        // Every fragment is checked and the last TeacherFragment found is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeacherFragment) {
                fragment = (TeacherFragment) f;
            }
        }
        // The first refresh is posted with a delay; 250 ms of main-looper time lets it fire before
        // the spinner is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Backend.waitFor(() -> !fragment.mSwipeRefreshLayout.isRefreshing());
    }

    private int teachersMainServed() {
        int n = 0;
        // Each served action is checked, so repeated getTeachersMain requests are counted one by
        // one.
        for (String action : server.served()) {
            n += action.equals("getTeachersMain") ? 1 : 0;
        }
        return n;
    }

    private List<Integer> teacherIds() {
        List<Integer> ids = new ArrayList<>();
        // Ids follow the order of fragment.teachers, so list equality checks order as well as
        // membership.
        for (TeacherInfo t : fragment.teachers) {
            ids.add(t.teacherID);
        }
        return ids;
    }

    private View card(int position) throws Exception {
        // Waits until the recycler has bound a holder for this position, which a later scroll or
        // layout may need to produce.
        Backend.waitFor(() -> fragment.mTeacherRecyclerView.findViewHolderForAdapterPosition(position) != null);
        return fragment.mTeacherRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private void pickGrade(int position, List<Integer> expected) throws Exception {
        // Selecting the home item opens the filter panel; the position is scrolled into view so
        // its holder exists before tv_filter is clicked, and the list is polled until it equals
        // the expected ids.
        main.onMenuItemSelected(0, new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertEquals(View.VISIBLE, fragment.mFilterView.getVisibility());
        fragment.mFilterRecyclerView.scrollToPosition(position);
        Backend.waitFor(() -> fragment.mFilterRecyclerView.findViewHolderForAdapterPosition(position) != null);
        fragment.mFilterRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_filter).performClick();
        Backend.waitFor(() -> teacherIds().equals(expected));
        // The panel closes 100 ms after the choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    @Test
    public void listShowsFirstPageAndOpensATeacher() throws Exception {
        openTeacherTab();
        assertEquals(List.of(11, 12, 13, 14), teacherIds());
        assertEquals(View.GONE, fragment.mNoDataView.getVisibility());

        View first = card(0);
        assertEquals("王老师", text(first, R.id.title));
        assertEquals("初一", text(first, R.id.grade));
        assertEquals("北京第一中学", text(first, R.id.school));
        // The first card shows the senior badge, the second the recommend badge, and the third
        // hides the badge view.
        assertEquals(main.getString(R.string.senior_professional), text(first, R.id.teacher_badge));
        assertEquals(main.getString(R.string.recommend), text(card(1), R.id.teacher_badge));
        assertEquals(View.GONE, card(2).findViewById(R.id.teacher_badge).getVisibility());

        // Tapping the first card's video area opens TeacherDetailActivity with teacher_id 11, the
        // first teacher's id.
        first.findViewById(R.id.video_layout).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra("teacher_id", -1));
    }

    /** The first page moves the offset to 30; the end of the list asks from there; a pull starts over. */
    @Test
    public void pagingOffsetsAndPullToRefresh() throws Exception {
        openTeacherTab();
        // The offset is 30 while only four teachers were loaded, so it does not count the rows
        // received.
        assertEquals(30, fragment.offset);

        int served = teachersMainServed();
        // card(0) makes sure the list is laid out before scrolling 2000 px past its end, which
        // must send another getTeachersMain request.
        card(0);
        fragment.mTeacherRecyclerView.scrollBy(0, 2000);
        Backend.waitFor(() -> teachersMainServed() > served);
        // An empty page changes nothing to wait for but its reply.
        Backend.waitForReplies();
        // The stand-in has no second page: the list and the offset stay.
        assertEquals(4, fragment.teachers.size());
        assertEquals(30, fragment.offset);

        // A pull shows the spinner and reloads from offset 0, replacing the list.
        fragment.teachers.remove(0);
        // The refresh listener is read reflectively from SwipeRefreshLayout's private mListener
        // field and called directly, after setRefreshing(true) sets the spinner state a real pull
        // would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        fragment.mSwipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.mSwipeRefreshLayout)).onRefresh();
        Backend.waitFor(() -> !fragment.mSwipeRefreshLayout.isRefreshing());
        assertEquals(List.of(11, 12, 13, 14), teacherIds());
        // Back at 30 after a reload from 0: one page again.
        assertEquals(30, fragment.offset);
    }

    /** A grade lists only its teachers, "all" lists every one again. */
    @Test
    public void gradeFilterAndAll() throws Exception {
        openTeacherTab();
        // Grades are found by their text in search_filters, so positions follow the resource;
        // position 0 is the all entry, which sets gradeFilter to "".
        String[] grades = main.getResources().getStringArray(R.array.search_filters);
        int junior = java.util.Arrays.asList(grades).indexOf("初一");
        pickGrade(junior, List.of(11, 12));
        assertEquals("初一", fragment.gradeFilter);

        // A grade with no teachers gives an empty list and shows the no-data view.
        pickGrade(java.util.Arrays.asList(grades).indexOf("一年级"), List.of());
        assertEquals(View.VISIBLE, fragment.mNoDataView.getVisibility());

        pickGrade(0, List.of(11, 12, 13, 14));
        assertEquals("", fragment.gradeFilter);
        assertEquals(View.GONE, fragment.mNoDataView.getVisibility());
    }

    /** The retained list rebuilt after a rotation: the filter slides the new panel. */
    @Test
    public void afterRecreationTheFilterMovesTheNewPanel() throws Exception {
        openTeacherTab();
        // The panel is opened before recreation and again on the new activity; the animator's
        // target must then be the current mFilterContent, the one built with the new view.
        main.onMenuItemSelected(0, new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Backend.waitFor(() -> !fragment.mSwipeRefreshLayout.isRefreshing());
        main.onMenuItemSelected(0, new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertSame(fragment.mFilterContent, fragment.filterContentAnimator.getTarget());
        assertEquals(View.VISIBLE, fragment.mFilterView.getVisibility());
    }

    /** The main screen left at once, before the delayed first refresh. */
    @Test
    public void leftBeforeTheFirstRefreshLeavesNoRefreshBehind() throws Exception {
        // The activity is destroyed before the looper runs, so the delayed first refresh comes due
        // after destroy.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySkipUtils.getInstance().openMainClearTop(host);
        int served = teachersMainServed();
        Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup()
                .pause().stop().destroy();
        // The main thread's timers report a failure to the thread's handler, as on a device.
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions from tasks run on the main looper go to this thread's handler; the test
        // records one instead of crashing, and finally restores the previous handler so later
        // tests keep it.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
        Backend.waitForReplies();
        // After waiting for replies the count is unchanged, so no teacher request went out after
        // the screen was left.
        assertEquals(served, teachersMainServed());
    }

    @Test
    public void withoutNetworkTheLastListComesFromTheCache() throws Exception {
        openTeacherTab();
        File dir = new File(CacheHelper.getTeacherListCacheDir());
        // The first load must have written a file to the teacher-list cache directory before the
        // network is taken away.
        Backend.waitFor(() -> dir.list() != null && dir.list().length > 0);

        ConnectivityManager cm = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a new openTeacherTab builds a fresh MainActivity that must show
        // the same four ids with no new request.
        shadowOf(cm).setActiveNetworkInfo(null);
        int served = teachersMainServed();
        openTeacherTab();
        assertEquals(List.of(11, 12, 13, 14), teacherIds());
        assertEquals(served, teachersMainServed());
    }

    @Test
    public void menuOpensSearchAndNotificationsAfterLogin() throws Exception {
        openTeacherTab();
        // Search opens SearchActivity with search_type 0. Notifications first go to LoginActivity;
        // after loginDemo the same item opens APPNotificationActivity.
        shadowOf(main).clickMenuItem(R.id.action_search);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(0, search.getIntExtra("search_type", -1));

        shadowOf(main).clickMenuItem(R.id.action_notifications);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Backend.loginDemo();
        shadowOf(main).clickMenuItem(R.id.action_notifications);
        Intent notices = shadowOf(main).getNextStartedActivity();
        assertNotNull(notices);
        assertEquals(APPNotificationActivity.class.getName(), notices.getComponent().getClassName());
        assertTrue(App.getInstance().getSession().isLoggedIn());
    }
}
