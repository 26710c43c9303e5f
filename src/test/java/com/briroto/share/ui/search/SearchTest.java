/*
 * Drives SearchActivity through Robolectric in its teacher mode (search_type 0) and its video mode
 * (search_type 1), opened from the main screen's menu or grade label, from the teacher detail
 * menu, or through ActivitySkipUtils. Each test builds the search screen from the intent the
 * previous screen started, then finds its select and result fragments by class in the support
 * fragment manager. It waits on the fragments' public lists and fields (tags, hotKeywords,
 * teachers, videos, offset) through Backend.waitFor, idling the main looper where posted or
 * delayed work must run first. Requests are checked by name and order in server.served().
 */
package com.briroto.share.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.briroto.share.Backend;
import com.briroto.share.MainActivity;
import com.briroto.share.R;
import com.briroto.share.model.TeacherInfo;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.stub.StubServer;
import com.briroto.share.ui.professional.TeacherDetailActivity;
import com.briroto.share.utils.ActivitySkipUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Teacher and video search (SearchActivity and its four fragments) against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Set in setUp; tests read its served() log of request names to count and name the calls a
     * step made.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    /** Runs the main looper 250 ms ahead (the screens' 200 ms timers), then waits for the condition. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Advancing the paused main looper's clock first lets delayed posts run, so the condition
        // is not waited on while it depends on a task that has not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Backend.waitFor(condition);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(SearchActivity search, Class<T> type) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The texts of a list's rows as laid out on screen. */
    private static List<String> rows(RecyclerView list, int textId) {
        // The short idle lets adapter and layout work queued on the main looper finish before the
        // children are read. getChildCount counts only attached child views, so rows scrolled out
        // of view are not returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row is expected to hold a TextView with textId; a row without one makes
            // findViewById return null and the cast call throws.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static void tapRow(RecyclerView list, int textId, String text) {
        // indexOf picks the first row with exactly this text. Because rows walks the children in
        // order, that index is also the child to click; -1 fails with the text as the message.
        int i = rows(list, textId).indexOf(text);
        assertTrue(text, i >= 0);
        list.getChildAt(i).performClick();
    }

    private static String latestToast() {
        // Reads the app's custom toast layout. It expects a toast to have been shown, since
        // getLatestToast returns null otherwise.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_custom_text)).getText().toString();
    }

    @Test
    public void teacherSearchFromTheTeacherTabMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_search);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // 0 is the teacher mode: the teacher select and result fragments are the ones found below.
        assertEquals(0, intent.getIntExtra("search_type", -1));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        SearchTeacherSelectFragment select = fragment(search, SearchTeacherSelectFragment.class);
        SearchTeacherResultFragment result = fragment(search, SearchTeacherResultFragment.class);
        // Tags and hot keywords come from the server, so the test waits for both before checking
        // the page. With no keyword, the result fragment starts hidden.
        Backend.waitFor(() -> !select.tags.isEmpty() && !select.hotKeywords.isEmpty());
        assertTrue(result.isHidden());
        assertTrue(select.tags.containsAll(Arrays.asList("初一", "北京市")));
        // Nothing has been searched in this test yet, so the history section is gone.
        assertEquals(View.GONE, select.mSearchHistoryView.getVisibility());

        // A suggestion is tapped: its results show and it goes into the history.
        tapRow(select.mHotRecyclerView, R.id.tv_text, "王老师");
        // Tapping a hot keyword fills the edit text and runs the search. Results arriving is the
        // sign the result page has taken over.
        Backend.waitFor(() -> !result.teachers.isEmpty());
        assertTrue(select.isHidden());
        assertFalse(result.isHidden());
        assertEquals("王老师", search.mSearchEditText.getText().toString());
        assertEquals("王老师", result.teachers.get(0).teacherName);
        assertEquals(View.VISIBLE, select.mSearchHistoryView.getVisibility());

        // A row opens the teacher.
        tapRow(result.mTeacherSearchRecyclerView, R.id.tv_name, "王老师");
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the tapped teacher's id, here 11, from the first result.
        assertEquals(11, detail.getIntExtra("teacher_id", -1));

        // Editing the text goes back to the select page, which lists the history.
        search.mSearchEditText.setText("王");
        // setText fires the screen's text watcher. Idling runs the fragment transaction it queued,
        // so the hidden state checked below is current.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(select.isHidden());
        assertTrue(result.isHidden());
        // Going back to the select page also clears the old results.
        assertTrue(result.teachers.isEmpty());
        assertEquals(Arrays.asList("王老师"), rows(select.mHistoryRecyclerView, R.id.tv_text));
    }

    @Test
    public void gradeLabelOpensTeacherResults() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView teachers = (RecyclerView) main.findViewById(R.id.teacher_recycler_view);
        // The teacher list loads from the server. Both the adapter count and laid-out children are
        // needed before getChildAt(0) returns a row.
        await(() -> teachers.getAdapter().getItemCount() > 0 && teachers.getChildCount() > 0);
        TextView grade = (TextView) teachers.getChildAt(0).findViewById(R.id.grade);
        grade.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("search_type", -1));
        // The grade label's text becomes the keyword of a teacher search.
        assertEquals(grade.getText().toString(), intent.getStringExtra("search_keyword"));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        SearchTeacherResultFragment result = fragment(search, SearchTeacherResultFragment.class);
        // With a keyword in the intent, the select page is already hidden right after setup,
        // before any results arrive.
        assertTrue(fragment(search, SearchTeacherSelectFragment.class).isHidden());
        await(() -> !result.teachers.isEmpty());
        // Every teacher returned must list the tapped grade in its teacherGrade.
        for (TeacherInfo t : result.teachers) {
            assertTrue(t.teacherName, t.teacherGrade.contains(grade.getText().toString()));
        }
    }

    @Test
    public void videoSearchFromTheTeacherDetailMenu() throws Exception {
        TeacherDetailActivity detail = Robolectric.buildActivity(TeacherDetailActivity.class,
                new Intent().putExtra("teacher_id", 12)).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.focus_view);
        // The title is filled once teacher 12 loads; the menu item needs the loaded name to build
        // its keyword.
        Backend.waitFor(() -> "李老师".equals(title.getText().toString()));
        shadowOf(detail).clickMenuItem(R.id.menu_personal_info);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // This menu item starts a video search (type 1) with the teacher's name as the keyword.
        assertEquals(1, intent.getIntExtra("search_type", -1));
        assertEquals("李老师", intent.getStringExtra("search_keyword"));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        SearchVideoResultFragment result = fragment(search, SearchVideoResultFragment.class);
        await(() -> !result.videos.isEmpty());
        for (VideoInfo v : result.videos) {
            assertEquals("李老师", v.teacherName);
        }
        // A row opens the video; a row's label opens a video search for it.
        RecyclerView list = result.mVideoResultRecyclerView;
        // The first row is found by its title text, and its intent must carry that video's id.
        tapRow(list, R.id.video_item_title, result.videos.get(0).videoTitle);
        Intent video = shadowOf(search).getNextStartedActivity();
        assertEquals(result.videos.get(0).videoID, video.getIntExtra("video_id", -1));
        // getChildAt(0) is the first laid-out row. Its label1 text becomes the keyword of a new
        // video search.
        TextView label = (TextView) list.getChildAt(0).findViewById(R.id.video_item_label1);
        label.performClick();
        Intent byLabel = shadowOf(search).getNextStartedActivity();
        assertEquals(1, byLabel.getIntExtra("search_type", -1));
        assertEquals(label.getText().toString(), byLabel.getStringExtra("search_keyword"));
    }

    @Test
    public void typedVideoSearchPagesAndRefreshes() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent from openTeacherSearchNoKeyword brings up the video fragments, as the lookups
        // below show.
        ActivitySkipUtils.getInstance().openTeacherSearchNoKeyword(host);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        SearchVideoSelectFragment select = fragment(search, SearchVideoSelectFragment.class);
        SearchVideoResultFragment result = fragment(search, SearchVideoResultFragment.class);
        Backend.waitFor(() -> !select.tags.isEmpty() && !select.hotKeywords.isEmpty());
        assertTrue(select.tags.containsAll(Arrays.asList("数学", "初一")));

        // The keyboard's search key searches the typed keyword; 12 videos match "初".
        search.mSearchEditText.setText("初");
        // onEditorAction with IME_ACTION_SEARCH stands for the keyboard's search key.
        search.mSearchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> result.videos.size() == 12);
        // The offset moves on by a fixed 30 per page, not by the 12 rows returned: one page of 12
        // leaves offset at 30.
        assertEquals(30, result.offset);

        // Pull to refresh searches the keyword again from the first page.
        ReflectionHelpers.<android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener>getField(
                result.mSwipeRefreshLayout, "mListener").onRefresh();
        // The offset is reset to 0 before the reply arrives. When the reply comes, it goes back to
        // 30 and the list is replaced rather than appended, so it is still 12 long.
        assertEquals(0, result.offset);
        Backend.waitFor(() -> result.offset == 30);
        assertEquals(12, result.videos.size());

        // Scrolling to the end asks for the next page (offset 30), which is empty: the list stays.
        int served = server.served().size();
        // Scrolling far past the end of 12 rows makes the list ask for the next page.
        result.mVideoResultRecyclerView.scrollBy(0, 5000);
        Backend.waitFor(() -> server.served().size() > served);
        assertEquals("getVideosByKeyWord", server.served().get(served));
        // Once the reply is handled, an empty page must leave the 12 rows in place. It must also
        // start no further request: exactly one call was added.
        Backend.waitForReplies();
        assertEquals(12, result.videos.size());
        assertEquals(served + 1, server.served().size());
    }

    @Test
    public void historyKeepsTheLastFiveNewestFirst() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent from openVideoSearch brings up the teacher select fragment, as the next
        // lookup shows.
        ActivitySkipUtils.getInstance().openVideoSearch(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        SearchTeacherSelectFragment first = fragment(search, SearchTeacherSelectFragment.class);
        Backend.waitFor(() -> !first.tags.isEmpty() && !first.hotKeywords.isEmpty());

        // An empty keyword shows the hint and searches nothing.
        int served = server.served().size();
        // Clicking with an empty edit text shows the hint toast instead of searching.
        search.mSearchBtn.performClick();
        assertEquals(search.getString(R.string.search_keyword_hint), latestToast());
        // With a condition already true, await only advances the looper 250 ms. That gives a
        // delayed search the chance to run before the log is checked.
        await(() -> true);
        // Only requests made since the snapshot are searched for getTeachersByKeyWord.
        assertFalse(server.served().subList(served, server.served().size()).contains("getTeachersByKeyWord"));
        assertFalse(first.isHidden());
        // A repeated keyword moves to the front and the list is capped at five. Trace: 一,二,三 gives
        // [三,二,一]; 一 again gives [一,三,二]; 四 and 五 give [五,四,一,三,二]; 六 pushes out 二, leaving
        // [六,五,四,一,三].
        for (String k : Arrays.asList("一", "二", "三", "一", "四", "五", "六")) {
            search.mSearchEditText.setText(k);
            search.mSearchBtn.performClick();
            // Idling after each click lets that search and its history update run before the next
            // keyword is typed.
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A new screen reads the stored history: five keywords, newest first, no repeats.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        SearchTeacherSelectFragment select = fragment(again, SearchTeacherSelectFragment.class);
        assertEquals(View.VISIBLE, select.mSearchHistoryView.getVisibility());
        assertEquals(Arrays.asList("六", "五", "四", "一", "三"), rows(select.mHistoryRecyclerView, R.id.tv_text));

        // Video search keeps its own history, still empty.
        ActivitySkipUtils.getInstance().openTeacherSearchNoKeyword(host);
        SearchActivity videos = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The video mode's history view stays gone after the teacher searches above.
        assertEquals(View.GONE, fragment(videos, SearchVideoSelectFragment.class).mSearchHistoryView.getVisibility());
    }

    @Test
    public void nothingFoundShowsRecommendations() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity teachers = Robolectric.buildActivity(SearchActivity.class,
                new Intent(host, SearchActivity.class).putExtra("search_type", 0).putExtra("search_keyword", "zzz")).setup().get();
        SearchTeacherResultFragment teacherResult = fragment(teachers, SearchTeacherResultFragment.class);
        // "zzz" matches nothing, yet four teachers are listed. The no-result view shows above
        // them, while the no-data view stays gone.
        await(() -> teacherResult.teachers.size() == 4);
        assertEquals(View.VISIBLE, teacherResult.mNoResultView.getVisibility());
        assertEquals(View.GONE, teacherResult.mNoDataView.getVisibility());

        // The controller is kept so a new intent can be delivered to this same screen at the end.
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class,
                new Intent(host, SearchActivity.class).putExtra("search_type", 1).putExtra("search_keyword", "zzz")).setup();
        SearchActivity videos = screen.get();
        SearchVideoResultFragment videoResult = fragment(videos, SearchVideoResultFragment.class);
        await(() -> !videoResult.videos.isEmpty());
        assertEquals(View.VISIBLE, videoResult.mNoResultView.getVisibility());
        // For videos, an empty search falls back to getRecommendVideos. The ids are checked in the
        // order that request returned them.
        assertTrue(server.served().contains("getRecommendVideos"));
        assertEquals(Arrays.asList(1001, 1005, 1006, 2001, 3001, 4001), ids(videoResult.videos));

        // The screen handed an intent with no keyword keeps its search.
        ActivitySkipUtils.getInstance().openTeacherSearchNoKeyword(host);
        // The delivered intent has no keyword. The screen keeps "zzz" in its edit text rather than
        // clearing it.
        screen.newIntent(shadowOf(host).getNextStartedActivity());
        assertEquals("zzz", videos.mSearchEditText.getText().toString());
    }

    /**
     * Maps videos to their videoID in list order, so an ordered id list can be compared in one
     * assertion.
     */
    private static List<Integer> ids(List<VideoInfo> videos) {
        List<Integer> ids = new ArrayList<>();
        for (VideoInfo v : videos) {
            ids.add(v.videoID);
        }
        return ids;
    }
}
