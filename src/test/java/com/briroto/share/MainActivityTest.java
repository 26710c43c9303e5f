/*
 * Drives the main screen's tab bar. Each test opens MainActivity with the intent that
 * ActivitySkipUtils builds, clicks the tab containers, and checks which fragment the support
 * fragment manager shows and which tab title has the selected colour. Backend.start runs first, so
 * each test begins logged out and with a fresh request queue. The mine-tab test then logs in
 * against the stub server.
 */
package com.briroto.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.briroto.share.ui.explore.ExploreFragment;
import com.briroto.share.ui.login.LoginActivity;
import com.briroto.share.ui.mine.MineFragment;
import com.briroto.share.ui.teacher.TeacherFragment;
import com.briroto.share.utils.ActivitySkipUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 8: the main screen's three tabs; the mine tab only when logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The controller is kept so a test can recreate the activity, and main is replaced with the
     * new instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        Backend.start();
        // A bare host activity catches the intent that openMainClearTop starts, so MainActivity
        // opens with the same intent the app itself builds.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySkipUtils.getInstance().openMainClearTop(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
    }

    /**
     * Returns the first fragment of this class that is not hidden, or null. A fragment that is
     * hidden and one that is absent from the manager both count as not shown.
     */
    private Fragment shown(Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Colours are compared as resolved ints, so the expected values are read from the same colour
     * resources the screen uses.
     */
    private int titleColor(int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitchFragmentsAndStyles() throws Exception {
        // Teacher is the tab shown at start, with its title already in the selected colour.
        int selected = main.getResources().getColor(R.color.main_tab_selected);
        int normal = main.getResources().getColor(R.color.main_tab_normal);
        assertNotNull(shown(TeacherFragment.class));
        assertEquals(selected, titleColor(R.id.tv_vp_mainactivity_teacher_title));

        main.findViewById(R.id.rl_vp_mainactivity_explore).performClick();
        // The switch is waited for rather than assumed, since a fragment transaction can be
        // committed to run later on the main looper.
        Backend.waitFor(() -> shown(ExploreFragment.class) != null);
        assertNull(shown(TeacherFragment.class));
        assertEquals(selected, titleColor(R.id.tv_vp_mainactivity_explore_title));
        assertEquals(normal, titleColor(R.id.tv_vp_mainactivity_teacher_title));

        main.findViewById(R.id.rl_vp_mainactivity_teacher).performClick();
        Backend.waitFor(() -> shown(TeacherFragment.class) != null);
        assertNull(shown(ExploreFragment.class));
        assertEquals(selected, titleColor(R.id.tv_vp_mainactivity_teacher_title));
    }

    /** Recreated (a rotation), the screen keeps its restored fragments: a picked tab shows alone. */
    @Test
    public void afterRecreationAPickedTabShowsAlone() throws Exception {
        main.findViewById(R.id.rl_vp_mainactivity_explore).performClick();
        Backend.waitFor(() -> shown(ExploreFragment.class) != null);
        // recreate() destroys and rebuilds the activity, and the fragment manager restores the
        // fragments saved in its state. The old reference points at a destroyed activity, so it
        // must be replaced.
        main = controller.recreate().get();
        main.findViewById(R.id.rl_vp_mainactivity_teacher).performClick();
        Backend.waitFor(() -> shown(TeacherFragment.class) != null);
        assertNull(shown(ExploreFragment.class));
        // Every teacher fragment is counted, hidden or not. A count of 1 shows that the restored
        // one was reused rather than joined by a second instance after the tap.
        int teachers = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            teachers += f instanceof TeacherFragment ? 1 : 0;
        }
        assertEquals(1, teachers);
    }

    @Test
    public void mineTabAsksForLoginUntilLoggedIn() throws Exception {
        main.findViewById(R.id.rl_vp_mainactivity_mine).performClick();
        // While logged out, the tap leaves the teacher tab showing and only starts the login
        // screen.
        assertNull(shown(MineFragment.class));
        assertNotNull(shown(TeacherFragment.class));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // loginDemo waits for the login reply, so the session is logged in before the second tap.
        Backend.loginDemo();
        main.findViewById(R.id.rl_vp_mainactivity_mine).performClick();
        Backend.waitFor(() -> shown(MineFragment.class) != null);
        assertNull(shown(TeacherFragment.class));
        assertEquals(main.getResources().getColor(R.color.main_tab_selected), titleColor(R.id.tv_vp_mainactivity_mine_title));
        assertTrue(App.getInstance().getSession().isLoggedIn());
        // The screen must still be running after the login, not closed by it.
        assertFalse(main.isFinishing());
    }
}
