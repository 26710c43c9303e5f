/*
 * Main screen with three tabs, each backed by one lazily created fragment in a shared container. A
 * tap on a tab container reaches onClick, which maps the view to an index, and selectTab restyles
 * the tab bar, hides every existing fragment and shows or adds the chosen one in a single
 * transaction. The fragments are kept in fields and found again by tag after recreation. While the
 * activity lives it keeps a time-tick receiver registered, and Back sends the user to the home
 * screen instead of closing this screen.
 */
package com.briroto.share;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.broadcast.TimeTickBroadcast;
import com.briroto.share.ui.explore.ExploreFragment;
import com.briroto.share.ui.mine.MineFragment;
import com.briroto.share.ui.teacher.TeacherFragment;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

public class MainActivity extends BaseActivity {
    private FragmentManager fragmentManager;
    private Fragment teacherFragment;
    private Fragment exploreFragment;
    private Fragment mineFragment;
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    private BroadcastReceiver timeTickReceiver;
    @Bind({2131624098})
    View mTabTeacherView;
    @Bind({2131624099})
    ImageView mTabTeacherIcon;
    @Bind({2131624100})
    TextView mTabTeacherTitle;
    @Bind({2131624101})
    View mTabExploreView;
    @Bind({2131624102})
    ImageView mTabExploreIcon;
    @Bind({2131624103})
    TextView mTabExploreTitle;
    @Bind({2131624104})
    View mTabMineView;
    @Bind({2131624105})
    ImageView mTabMineIcon;
    @Bind({2131624106})
    TextView mTabMineTitle;

    @OnClick({2131624098, 2131624101, 2131624104})
    public void onClick(View view) {
        // Indices follow the tab order: 0 for teacher, 1 for explore, 2 for mine.
        switch (view.getId()) {
            case R.id.rl_vp_mainactivity_teacher:
                selectTab(0);
                return;
            case R.id.rl_vp_mainactivity_explore:
                selectTab(1);
                return;
            case R.id.rl_vp_mainactivity_mine:
                selectTab(2);
                return;
            default:
                return;
        }
    }

    private void selectTab(int position) {
        Logger.info("MainActivity", "----->setSelectTab: " + position);
        // Index 2 goes through only when checkLogin passes; otherwise the tab bar and the
        // fragments stay as they were. Indices 0 and 1 are never checked.
        if (position != 2 || ActivitySkipUtils.getInstance().checkLogin(this)) {
            // All three tabs are reset to normal styling first, so only the chosen tab ends up
            // highlighted.
            resetTabStyles();
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            // Hiding every existing fragment before showing one leaves only the selected fragment
            // visible.
            hideFragments(transaction);
            switch (position) {
                case 0:
                    this.mTabTeacherIcon.setImageResource(R.mipmap.tabbar_icon_explore_press);
                    this.mTabTeacherTitle.setTextColor(getResources().getColor(R.color.main_tab_selected));
                    // A fragment that was already added is only shown; on first selection it is
                    // created and added under a tag, which onCreate uses to find it after
                    // recreation.
                    if (this.teacherFragment != null) {
                        transaction.show(this.teacherFragment);
                        break;
                    }
                    this.teacherFragment = new TeacherFragment();
                    transaction.add(R.id.fl_activity_main__content, this.teacherFragment, "teacher");
                    break;
                case 1:
                    this.mTabExploreIcon.setImageResource(R.mipmap.tabbar_icon_news_press);
                    this.mTabExploreTitle.setTextColor(getResources().getColor(R.color.main_tab_selected));
                    if (this.exploreFragment != null) {
                        transaction.show(this.exploreFragment);
                        break;
                    }
                    this.exploreFragment = new ExploreFragment();
                    transaction.add(R.id.fl_activity_main__content, this.exploreFragment, "explore");
                    break;
                case 2:
                    this.mTabMineIcon.setImageResource(R.mipmap.tabbar_icon_me_press);
                    this.mTabMineTitle.setTextColor(getResources().getColor(R.color.main_tab_selected));
                    if (this.mineFragment != null) {
                        transaction.show(this.mineFragment);
                        break;
                    }
                    this.mineFragment = new MineFragment();
                    transaction.add(R.id.fl_activity_main__content, this.mineFragment, "mine");
                    break;
            }
            // Hide, show and add take effect together when the transaction commits.
            transaction.commit();
        }
    }

    private void hideFragments(FragmentTransaction transaction) {
        try {
            if (this.teacherFragment != null) {
                transaction.hide(this.teacherFragment);
            }
            if (this.exploreFragment != null) {
                transaction.hide(this.exploreFragment);
            }
            if (this.mineFragment != null) {
                transaction.hide(this.mineFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetTabStyles() {
        this.mTabTeacherIcon.setImageResource(R.mipmap.tabbar_icon_explore_normal);
        this.mTabExploreIcon.setImageResource(R.mipmap.tabbar_icon_news_normal);
        this.mTabMineIcon.setImageResource(R.mipmap.tabbar_icon_me_normal);
        int color = getResources().getColor(R.color.main_tab_normal);
        this.mTabTeacherTitle.setTextColor(color);
        this.mTabExploreTitle.setTextColor(color);
        this.mTabMineTitle.setTextColor(color);
    }

    @Override
    public void onBackPressed() {
        // Starts the home screen in place of the default Back handling, so Back never finishes
        // this activity.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The push alias is the current session's user id as text; the session is built in
        // App.initialize.
        PushManager.getInstance().bindAlias(this, String.valueOf(App.getInstance().getSession().getUserId()));
        // Binding comes after setContentView and, together with the fragment manager set next,
        // before selectTab, which needs both the bound views and the manager.
        ButterKnife.bind(this);
        this.fragmentManager = getSupportFragmentManager();
        // Only selects the first tab on a fresh start. After recreation the fragment manager
        // restores the fragments, and the fields here take them back by their tags.
        if (savedInstanceState == null) {
            selectTab(0);
        } else {
            this.teacherFragment = this.fragmentManager.findFragmentByTag("teacher");
            this.exploreFragment = this.fragmentManager.findFragmentByTag("explore");
            this.mineFragment = this.fragmentManager.findFragmentByTag("mine");
        }
        this.timeTickReceiver = new TimeTickBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.TIME_TICK");
        registerReceiver(this.timeTickReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // The receiver registered in onCreate is removed here so it does not outlive the activity.
        ButterKnife.unbind(this);
        unregisterReceiver(this.timeTickReceiver);
        super.onDestroy();
    }
}
