/*
 * Drives the profile editor end to end under Robolectric. Each test logs in against the server
 * from Backend.start and reaches EditProfileActivity through the settings screen. It then feeds
 * the screen picker results or walks the child-school pages. Results go back through receiveResult
 * with the intent each screen started, so every screen sees the reply to its own request. Work
 * that finishes off the main thread is polled with Backend.waitFor, and the main looper is idled
 * after taps so posted UI work runs before the next check. A second login near the end of a test
 * checks that the change is still in the session it fills.
 */
package com.briroto.share.ui.settings.editProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briroto.share.App;
import com.briroto.share.Backend;
import com.briroto.share.R;
import com.briroto.share.model.ChildInfo;
import com.briroto.share.model.UserInfo;
import com.briroto.share.stub.StubServer;
import com.briroto.share.ui.settings.SettingActivity;
import com.briroto.share.utils.ActivitySkipUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Editing the profile, started from the settings screen: the picture and the child's grade and
 * school, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileJobsTest {
    /**
     * Server returned by Backend.start for this test; tests read its served() log of action names
     * and arm failures with failNext.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for every test; login must then return 0 or the test stops in setUp, so
        // each test starts with a session user.
        server = Backend.start();
        assertTrue(login());
    }

    @Test
    public void profileShowsTheUserAndAnAlbumPictureIsUploadedAndShown() throws Exception {
        EditProfileActivity screen = openProfile();
        assertEquals("demo", screen.mTvUserName.getText().toString());
        assertEquals("演示用户", screen.mEtDisplayName.getText().toString());

        // A small file in the screen's cache directory is the album pick; pick with option 1
        // expects a GET_CONTENT request, and the answer carries only this file's Uri.
        File picture = new File(screen.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        pick(screen, 1, new Intent().setData(Uri.fromFile(picture)));
        // The upload completes asynchronously, so the test polls for the saved toast instead of
        // asserting straight after pick.
        Backend.waitFor(() -> savedToast(screen));
        // The URL set on the screen must carry the avatar prefix; the same string must then be in
        // the session's user info, and served() must record an uploadImage action.
        assertTrue(screen.avatarUrl.startsWith("https://media.example/img/avatar_"));
        assertNotNull(screen.mUserImage.getController());
        assertEquals(screen.avatarUrl, App.getInstance().getSession().getUserInfo().imageLogoUrl);
        assertTrue(server.served().contains("uploadImage"));

        // A new login replaces the session user, so the next check shows the URL survives a fresh
        // login and is not only a local edit.
        assertTrue(login());
        assertEquals(screen.avatarUrl, App.getInstance().getSession().getUserInfo().imageLogoUrl);
    }

    @Test
    public void cameraPictureIsUploadedToo() throws Exception {
        EditProfileActivity screen = openProfile();
        // Option 0 is the camera path: the answer holds an 8x8 bitmap in the "data" extra rather
        // than a Uri, and the same saved toast and session update are expected.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        pick(screen, 0, photo);
        Backend.waitFor(() -> savedToast(screen));
        assertEquals(screen.avatarUrl, App.getInstance().getSession().getUserInfo().imageLogoUrl);
    }

    @Test
    public void childGradeRegionAndSchoolAreChosenShownAndChosenAgain() throws Exception {
        EditProfileActivity profile = openProfile();
        // The names are taken in page order, one per page: grade, province, city, district,
        // school; the school tap ends the pages with RESULT_OK.
        chooseSchool(profile, "初一", "广东省", "深圳市", "南山区", "南山外国语学校");
        assertEquals("孩子的年级和学校：初一 南山外国语学校", profile.mTvChildSchool.getText().toString());
        assertChild(App.getInstance().getSession().getUserInfo(), "初一", "南山外国语学校");

        // A second choice replaces the first child instead of adding one: after the later login
        // the user has exactly one child, with the new grade and school.
        chooseSchool(profile, "高一", "广东省", "深圳市", "南山区", "深圳中学");
        assertEquals("孩子的年级和学校：高一 深圳中学", profile.mTvChildSchool.getText().toString());

        assertTrue(login());
        UserInfo user = App.getInstance().getSession().getUserInfo();
        assertEquals(1, user.childrenInfo.size());
        assertChild(user, "高一", "深圳中学");
        // openProfile builds a new EditProfileActivity here, so the label is filled from the
        // session of the last login, not kept from the earlier screen.
        assertEquals("孩子的年级和学校：高一 深圳中学", openProfile().mTvChildSchool.getText().toString());
    }

    @Test
    public void gradeStageFiltersSchoolsDistrictsComeBackFromCacheAndAFailedSaveStays() throws Exception {
        EditChildrenSchoolNameActivity pages = openSchoolPages();
        choose(pages, "高一");
        // Province and city share this name, so the same text is chosen twice: first on the
        // province page, then on the city page.
        choose(pages, "北京市");
        choose(pages, "北京市");
        choose(pages, "海淀区");
        // With the grade chosen first, the school list for this district holds a single row, which
        // shows the grade's stage filtering the schools.
        Backend.waitFor(() -> rows(pages).getAdapter().getItemCount() > 0);
        assertEquals(1, rows(pages).getAdapter().getItemCount());
        assertEquals("海淀高级中学", text(rows(pages), 0));

        // The served count is taken before going back; an equal count afterwards shows the
        // district list was shown again without a new request.
        int served = server.served().size();
        pages.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back from the school page returns one step, to the district page, whose second row is
        // read from the list already loaded.
        assertEquals(EditChildrenSchoolNameActivity.PAGE_DISTRICT, pages.getCurrentPage());
        assertEquals("朝阳区", text(rows(pages), 1));
        assertEquals(served, server.served().size());

        choose(pages, "海淀区");
        // The next editUserAndChildren call is made to fail with 2048; the test waits for the busy
        // toast and checks the pages have not finished, so the failed save leaves the user on the
        // school page.
        server.failNext("editUserAndChildren", 2048);
        choose(pages, "海淀高级中学");
        Backend.waitFor(() -> "系统繁忙,请稍后再试".equals(toastText()));
        assertFalse(pages.isFinishing());
    }

    @Test
    public void aCityWithoutDistrictsShowsAnEmptyDistrictPage() throws Exception {
        EditChildrenSchoolNameActivity pages = openSchoolPages();
        choose(pages, "初一");
        choose(pages, "广东省");
        choose(pages, "东莞市");
        // waitForReplies is used because an empty list never changes, so there is nothing for
        // waitFor to poll; the page still moves to the district page with zero rows.
        Backend.waitForReplies();
        assertEquals(EditChildrenSchoolNameActivity.PAGE_DISTRICT, pages.getCurrentPage());
        assertEquals(0, rows(pages).getAdapter().getItemCount());
    }

    // ----- helpers -----

    private EditProfileActivity openProfile() {
        // A plain host opens settings through ActivitySkipUtils, its recorded intent builds
        // SettingActivity, and tapping the edit-profile row records the intent that builds the
        // profile screen; each screen is built from the intent the previous one started.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySkipUtils.getInstance().openActivity(mine, SettingActivity.class);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        tap(settings.findViewById(R.id.setting_edit_profile));
        return Robolectric.buildActivity(EditProfileActivity.class, shadowOf(settings).getNextStartedActivity())
                .setup().get();
    }

    private EditChildrenSchoolNameActivity openSchoolPages() {
        return openSchoolPages(openProfile());
    }

    /**
     * The profile starts the pages for a result, so the for-result record is read; chooseSchool
     * later hands the pages' result back to this profile.
     */
    private static EditChildrenSchoolNameActivity openSchoolPages(EditProfileActivity profile) {
        tap(profile.findViewById(R.id.edit_profile_child_school));
        ShadowActivity.IntentForResult next = shadowOf(profile).getNextStartedActivityForResult();
        return Robolectric.buildActivity(EditChildrenSchoolNameActivity.class, next.intent).setup().get();
    }

    /** The child's row, a row on each page, then the pages' result back to the profile. */
    private static void chooseSchool(EditProfileActivity profile, String... names) throws Exception {
        EditChildrenSchoolNameActivity pages = openSchoolPages(profile);
        for (String name : names) {
            choose(pages, name);
        }
        // After the last tap the pages close by themselves, possibly after a save request, so
        // isFinishing is polled before the result is read.
        Backend.waitFor(pages::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pages).getResultCode());
        // The request intent passed back is the pages' own launch intent, which is the one the
        // profile started for a result.
        shadowOf(profile).receiveResult(pages.getIntent(), Activity.RESULT_OK, shadowOf(pages).getResultIntent());
    }

    /** The photo dialog's option, then the picker's answer back to the screen. */
    private static void pick(EditProfileActivity screen, int option, Intent answer) {
        // Tapping the avatar must show an AlertDialog; option 0 must start the camera capture
        // action and any other option GET_CONTENT, checked before the answer is delivered.
        tap(screen.findViewById(R.id.edit_profile_avatar));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The view argument is null; position and id are both the option index.
        dialog.getListView().performItemClick(null, option, option);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(option == 0 ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_GET_CONTENT,
                picker.intent.getAction());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, answer);
    }

    private static boolean savedToast(EditProfileActivity screen) {
        // Compares against the resource string, so the check follows the app's string table rather
        // than a fixed text.
        return screen.getString(R.string.edit_profile_saved).equals(toastText());
    }

    /** Waits for the current page's list, then taps the row with this text. */
    private static void choose(EditChildrenSchoolNameActivity pages, String name) throws Exception {
        // The page is read before the tap; on every page before the school page a tap must move
        // exactly one page on, while the school tap may close the pages.
        int page = pages.getCurrentPage();
        // Waits until the current page has at least one row, so choose cannot be used on a page
        // that stays empty.
        Backend.waitFor(() -> rows(pages) != null && rows(pages).getAdapter().getItemCount() > 0);
        RecyclerView list = rows(pages);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(text(list, i))) {
                tap(list.findViewHolderForAdapterPosition(i).itemView);
                if (page < EditChildrenSchoolNameActivity.PAGE_SCHOOL) {
                    assertEquals(page + 1, pages.getCurrentPage());
                }
                return;
            }
        }
        // Reached only when no row on the current page has this text.
        throw new AssertionError(name + " not listed");
    }

    private static RecyclerView rows(EditChildrenSchoolNameActivity pages) {
        // Idling first lets pending fragment transactions run; null is returned while the page
        // fragment or its view does not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = pages.getSupportFragmentManager().findFragmentById(R.id.school_page_container);
        if (page == null || page.getView() == null) {
            return null;
        }
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.list);
        // An explicit 480x1600 measure and layout gives the list a size so it binds view holders
        // that findViewHolderForAdapterPosition can return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static String text(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView name = (TextView) row.findViewById(R.id.list_item_text);
        // Pages use one of two row layouts: list_item_text is tried first, then
        // profile_list_item_text.
        return (name != null ? name : (TextView) row.findViewById(R.id.profile_list_item_text)).getText().toString();
    }

    private static void assertChild(UserInfo user, String grade, String school) {
        // Only the first child is checked, and the region is fixed to the one both chooseSchool
        // calls use.
        ChildInfo child = user.childrenInfo.get(0);
        assertEquals(grade, child.childrenGrade);
        assertEquals("广东省", child.childrenProvince);
        assertEquals("深圳市", child.childrenCity);
        assertEquals("南山区", child.childrenDistrict);
        assertEquals(school, child.childrenSchool);
    }

    private static void tap(View view) {
        // performClick returns false when the view has no click listener, so a dead control fails
        // here; idling then runs what the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toastText() {
        // The latest toast persists across the test, so an earlier toast with the same text also
        // satisfies a check; null only before any toast.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_custom_text))
                .getText().toString();
    }

    private static boolean login() throws Exception {
        // Fixed phone number and password; success is a result of 0 from Backend.login.
        return Backend.login("13800000000", "123456") == 0;
    }
}
