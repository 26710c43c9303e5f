/*
 * Tests PlayerActivity under Robolectric, mostly reaching it through VideoDetailActivity's play
 * button after logIn has signed in the demo user. Playback time is driven by idling the main
 * looper for a given duration. The watch report is read as the next service the application
 * starts, then run through ReportVideoWatchService to reach the server and the watch record
 * screen. Direct intents built by open skip the detail screen to check how the content type picks
 * a renderer builder and how the track menus behave.
 */
package com.briroto.share.videoplayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.briroto.share.App;
import com.briroto.share.Backend;
import com.briroto.share.R;
import com.briroto.share.service.ReportVideoWatchService;
import com.briroto.share.stub.StubServer;
import com.briroto.share.ui.explore.VideoDetailActivity;
import com.briroto.share.ui.mine.WatchRecordActivity;
import com.briroto.share.utils.ActivitySkipUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Playback from a video's detail screen: the authorised URL, the stream switch, the watch report.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Application used to read services started by the player and to look up strings.
     */
    private final Application app = (Application) App.getAppContext();
    private StubServer server;

    @Before
    public void logIn() throws Exception {
        server = Backend.start();
        Backend.loginDemo();
    }

    /** Opens the video's detail screen and taps play once the detail is there. */
    private Intent tapPlay(int videoId) throws Exception {
        // The play button may be absent or inactive until the detail has loaded, so each poll
        // clicks it if present and stops once a started activity is recorded; peek leaves the
        // intent for the final get.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySkipUtils.getInstance().openVideoDetail(host, videoId);
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Backend.waitFor(() -> {
            View play = detail.findViewById(R.id.mPlay_button);
            if (play != null) {
                play.performClick();
            }
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        return shadowOf(detail).getNextStartedActivity();
    }

    private static boolean playing(PlayerActivity activity) {
        // Needs a player object; its state number and its play-when-ready flag are checked
        // together.
        return activity.player != null && activity.player.getPlaybackState() == 4
                && activity.player.getPlayWhenReady();
    }

    private static void play(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void playsFromDetailSwitchesStreamAndReportsWatchTime() throws Exception {
        Intent intent = tapPlay(1001);
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity player = controller.get();
        Backend.waitFor(() -> playing(player));
        assertEquals("正数和负数", player.mTitle.getText().toString());
        // The HD button starts selected; after 20 s, choosing the normal stream puts the old
        // controller in state 1 and a new controller plays from the same position, within 100 ms.
        assertTrue(player.mStreamHdBtn.isSelected());
        play(Duration.ofSeconds(20));

        PlayerController hd = player.player;
        long position = hd.getCurrentPosition();
        player.mStreamNormalBtn.performClick();
        assertEquals(1, hd.getPlaybackState());
        Backend.waitFor(() -> playing(player) && player.player != hd);
        assertTrue(player.mStreamNormalBtn.isSelected());
        assertEquals(position, player.player.getCurrentPosition(), 100);
        play(Duration.ofSeconds(15));

        // Back finishes the player, and destroy starts the report service with 20 + 15 = 35 s; 30
        // s more play start no second report.
        player.findViewById(R.id.player_back_btn).performClick();
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        Intent report = shadowOf(app).getNextStartedService();
        assertEquals(1001, report.getIntExtra("video_id", 0));
        assertEquals(35, report.getIntExtra("watch_duration", 0));
        play(Duration.ofSeconds(30));
        assertNull(shadowOf(app).getNextStartedService());

        // Running the reported intent through the service must send videoWatchLog, after which the
        // watch record screen lists the video's title.
        Robolectric.buildService(ReportVideoWatchService.class, report).create().startCommand(0, 1);
        Backend.waitFor(() -> server.served().contains("videoWatchLog"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySkipUtils.getInstance().openWatchRecord(host);
        WatchRecordActivity record = Robolectric.buildActivity(WatchRecordActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Backend.waitFor(() -> shows(record.getWindow().getDecorView(), "正数和负数"));
    }

    @Test
    public void pauseAndResumeKeepThePositionAndOnlyMoreThan30sIsReported() throws Exception {
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, tapPlay(1002)).setup();
        PlayerActivity player = controller.get();
        Backend.waitFor(() -> playing(player));
        // Plays up to a position of exactly 30000 ms, subtracting what already played while
        // polling.
        play(Duration.ofMillis(30000 - player.player.getCurrentPosition()));
        controller.pause();
        controller.resume();
        Backend.waitFor(() -> playing(player));
        // The position is kept across pause and resume, within 100 ms.
        assertEquals(30000, player.player.getCurrentPosition(), 100);
        // The timer reports the kept 30 000 ms: not more than 30 s, so nothing is sent.
        play(Duration.ofSeconds(11));
        assertNull(shadowOf(app).getNextStartedService());
        controller.pause().stop().destroy();
        // Destroy reports the kept 30 s plus the 11 s played after it, 30 + 11 = 41.
        assertEquals(41, shadowOf(app).getNextStartedService().getIntExtra("watch_duration", 0));
    }

    @Test
    public void refusedAuthorisationShowsErrorAndCloses() throws Exception {
        Intent intent = tapPlay(1001);
        // The failure is armed after tapPlay and before the player is built, so the detail
        // screen's requests succeed and the player's token request fails; the activity then
        // finishes with no player and shows error_play_video.
        server.failNext("getPrivateDownloadToken", 1);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        Backend.waitFor(player::isFinishing);
        assertNull(player.player);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_custom_text);
        assertEquals(app.getString(R.string.error_play_video), toast.getText().toString());
    }

    /**
     * A null type leaves the content type to the URI.
     */
    private static PlayerActivity open(String url, String type) {
        Intent intent = new Intent(App.getAppContext(), PlayerActivity.class)
                .setData(Uri.parse(url)).putExtra("type", type);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    private static Class<?> builderOf(PlayerActivity activity) throws Exception {
        // Reads PlayerController's private rendererBuilder field to find which builder was chosen.
        Field field = PlayerController.class.getDeclaredField("rendererBuilder");
        field.setAccessible(true);
        return field.get(activity.player).getClass();
    }

    @Test
    public void contentTypeComesFromTheUriOrTheTypeExtra() throws Exception {
        // The .mpd, .ism and .m3u8 endings pick their builders and .mp4 the extractor one; a
        // "m3u8" type extra selects HLS for a URI with no extension.
        assertEquals(DashRendererBuilder.class, builderOf(open("https://m.example/a.mpd", null)));
        assertEquals(SmoothStreamingRendererBuilder.class, builderOf(open("https://m.example/a.ism", null)));
        assertEquals(HlsRendererBuilder.class, builderOf(open("https://m.example/a.m3u8", null)));
        assertEquals(ExtractorRendererBuilder.class, builderOf(open("https://m.example/a.mp4", null)));
        assertEquals(HlsRendererBuilder.class, builderOf(open("https://m.example/live", "m3u8")));
    }

    @Test
    public void trackMenuOffItemTurnsTheTrackOff() throws Exception {
        PlayerActivity player = open("https://m.example/a.mp4", null);
        Backend.waitFor(() -> playing(player));
        View anchor = player.findViewById(R.id.root);

        player.showVideoPopup(anchor);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        // An .mp4 video gives two items: item 1, the off entry, unchecked, and item 2 checked.
        assertEquals(2, menu.size());
        assertEquals(app.getString(R.string.small_play_off), menu.findItem(1).getTitle().toString());
        assertFalse(menu.findItem(1).isChecked());
        assertTrue(menu.findItem(2).isChecked());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.findItem(1));
        // Choosing off leaves renderer 0 with selected track -1, and reopening the popup shows off
        // checked.
        assertEquals(-1, player.player.getSelectedTrack(0));

        player.showVideoPopup(anchor);
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(1).isChecked());
        // No text track: the text menu stays empty.
        player.showTextPopup(anchor);
        // The text popup is a new menu, not the video one, and has no items.
        assertNotNull(ShadowPopupMenu.getLatestPopupMenu());
        assertEquals(0, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
        assertNotSame(popup, ShadowPopupMenu.getLatestPopupMenu());
    }
}
